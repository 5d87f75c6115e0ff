package com.galberio.android.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galberio.android.R;
import com.galberio.android.view.MyGridView;

/**
 * Binds MineFragment's annotated fields and routes fourteen clickable views to onClickEvent.
 */
public class MineFragment_ViewBinding implements Unbinder {
    private MineFragment target;

    private View view2131297036;
    private View view2131297032;
    private View view2131297115;
    private View view2131297097;
    private View view2131297099;
    private View view2131297102;
    private View view2131297112;
    private View view2131297104;
    private View view2131297110;
    private View view2131297107;
    private View view2131297106;
    private View view2131297109;
    private View view2131297108;
    private View view2131297111;

    /**
     * source must be the fragment's inflated root. All nine fields and fourteen clickable ids must
     * exist there with matching types, or binding throws.
     */
    @UiThread
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        View view;
        target.top_layout = Utils.findRequiredViewAsType(source, R.id.mine_top_layout, "field 'top_layout'", RelativeLayout.class);
        target.head_icon = Utils.findRequiredViewAsType(source, R.id.mine_head_icon, "field 'head_icon'", ImageView.class);
        target.tv_nick = Utils.findRequiredViewAsType(source, R.id.lsg_mine_nick, "field 'tv_nick'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.lsg_mine_phone, "field 'tv_phone'", TextView.class);
        target.attention_num = Utils.findRequiredViewAsType(source, R.id.mine_attention_num, "field 'attention_num'", TextView.class);
        target.collect_num = Utils.findRequiredViewAsType(source, R.id.mine_collect_num, "field 'collect_num'", TextView.class);
        target.history_num = Utils.findRequiredViewAsType(source, R.id.mine_history_num, "field 'history_num'", TextView.class);
        target.ticket_num = Utils.findRequiredViewAsType(source, R.id.mine_ticket_num, "field 'ticket_num'", TextView.class);

        // The layout element must be a MyGridView or a subclass of it, or this lookup throws.
        target.gridView = Utils.findRequiredViewAsType(source, R.id.lsg_mine_grid, "field 'gridView'", MyGridView.class);

        view = Utils.findRequiredView(source, R.id.lsg_mine_setting, "method 'onClickEvent'");
        view2131297036 = view;
        // Each listener is a DebouncingOnClickListener. Taps arriving before the previous one has
        // settled are dropped, so a double tap opens one screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickEvent(view);
            }
        });
        // Bound even though onClickEvent takes no action for lsg_mine_msg. Removing the id from
        // the layout still makes binding throw.
        view = Utils.findRequiredView(source, R.id.lsg_mine_msg, "method 'onClickEvent'");
        view2131297032 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickEvent(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_user_layout, "method 'onClickEvent'");
        view2131297115 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickEvent(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_attention_layout, "method 'onClickEvent'");
        view2131297097 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickEvent(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_collect_layout, "method 'onClickEvent'");
        view2131297099 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickEvent(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_history_layout, "method 'onClickEvent'");
        view2131297102 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickEvent(view);
            }
        });
        // Like lsg_mine_msg, mine_ticket_layout, mine_look_vip and mine_attention_layout are bound
        // but take no action in onClickEvent.
        view = Utils.findRequiredView(source, R.id.mine_ticket_layout, "method 'onClickEvent'");
        view2131297112 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickEvent(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_look_vip, "method 'onClickEvent'");
        view2131297104 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickEvent(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_order_look_layout, "method 'onClickEvent'");
        view2131297110 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickEvent(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_order_dfk_layout, "method 'onClickEvent'");
        view2131297107 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickEvent(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_order_dfh_layout, "method 'onClickEvent'");
        view2131297106 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickEvent(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_order_dsh_layout, "method 'onClickEvent'");
        view2131297109 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickEvent(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_order_dpj_layout, "method 'onClickEvent'");
        view2131297108 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickEvent(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_order_zsh_layout, "method 'onClickEvent'");
        view2131297111 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickEvent(view);
            }
        });
    }

    /**
     * May run only once: target is cleared first, so a second call throws IllegalStateException.
     * Subclasses overriding it must call super.
     */
    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be collected even if the fragment instance outlives
        // its view.
        target.top_layout = null;
        target.head_icon = null;
        target.tv_nick = null;
        target.tv_phone = null;
        target.attention_num = null;
        target.collect_num = null;
        target.history_num = null;
        target.ticket_num = null;

        target.gridView = null;

        // Each stored view loses its listener before its reference is dropped. Otherwise the
        // listener would keep the fragment reachable from the view.
        view2131297036.setOnClickListener(null);
        view2131297036 = null;
        view2131297032.setOnClickListener(null);
        view2131297032 = null;
        view2131297115.setOnClickListener(null);
        view2131297115 = null;
        view2131297097.setOnClickListener(null);
        view2131297097 = null;
        view2131297099.setOnClickListener(null);
        view2131297099 = null;
        view2131297102.setOnClickListener(null);
        view2131297102 = null;
        view2131297112.setOnClickListener(null);
        view2131297112 = null;
        view2131297104.setOnClickListener(null);
        view2131297104 = null;
        view2131297110.setOnClickListener(null);
        view2131297110 = null;
        view2131297107.setOnClickListener(null);
        view2131297107 = null;
        view2131297106.setOnClickListener(null);
        view2131297106 = null;
        view2131297109.setOnClickListener(null);
        view2131297109 = null;
        view2131297108.setOnClickListener(null);
        view2131297108 = null;
        view2131297111.setOnClickListener(null);
        view2131297111 = null;
    }
}
