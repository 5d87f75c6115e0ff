/*
 * Binds MineFragment to its inflated view. The constructor fills nine view fields from the given
 * root and registers fourteen click listeners, each forwarding to onClickEvent, whose switch then
 * picks the action by view id. Each clickable view is also kept in a field of its own so that
 * unbind can detach its listener. unbind clears the fragment's fields and listeners and may be
 * called only once. The root passed in must contain every listed id, since each lookup is
 * required.
 */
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

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment. It becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    private MineFragment target;

    /**
     * One field per clickable view, kept only so that unbind can remove the listener set on it.
     */
    private View viewSetting;
    private View viewMsg;
    private View viewUserLayout;
    private View viewAttentionLayout;
    private View viewCollectLayout;
    private View viewHistoryLayout;
    private View viewTicketLayout;
    private View viewLookVip;
    private View viewOrderLookLayout;
    private View viewOrderDfkLayout;
    private View viewOrderDfhLayout;
    private View viewOrderDshLayout;
    private View viewOrderDpjLayout;
    private View viewOrderZshLayout;

    @UiThread
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or maps to a different view
        // class; the description string names the field in that error.
        target.top_layout = Utils.findRequiredViewAsType(source, R.id.mine_top_layout, "field 'top_layout'", RelativeLayout.class);
        target.head_icon = Utils.findRequiredViewAsType(source, R.id.mine_head_icon, "field 'head_icon'", ImageView.class);
        target.tv_nick = Utils.findRequiredViewAsType(source, R.id.lsg_mine_nick, "field 'tv_nick'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.lsg_mine_phone, "field 'tv_phone'", TextView.class);
        target.attention_num = Utils.findRequiredViewAsType(source, R.id.mine_attention_num, "field 'attention_num'", TextView.class);
        target.collect_num = Utils.findRequiredViewAsType(source, R.id.mine_collect_num, "field 'collect_num'", TextView.class);
        target.history_num = Utils.findRequiredViewAsType(source, R.id.mine_history_num, "field 'history_num'", TextView.class);
        target.ticket_num = Utils.findRequiredViewAsType(source, R.id.mine_ticket_num, "field 'ticket_num'", TextView.class);

        // gridView is looked up as MyGridView, so the layout element with id lsg_mine_grid must be
        // that class or a subclass of it.
        target.gridView = Utils.findRequiredViewAsType(source, R.id.lsg_mine_grid, "field 'gridView'", MyGridView.class);

        // Every listener below calls the same onClickEvent and passes the clicked view, so the
        // fragment can switch on its id.
        view = Utils.findRequiredView(source, R.id.lsg_mine_setting, "method 'onClickEvent'");
        viewSetting = view;
        // The debounce state is shared by all these listeners. After one click is dispatched,
        // further clicks on any of them are dropped until the main thread runs again, so two
        // shortcuts tapped together start only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickEvent(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.lsg_mine_msg, "method 'onClickEvent'");
        viewMsg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickEvent(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_user_layout, "method 'onClickEvent'");
        viewUserLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickEvent(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_attention_layout, "method 'onClickEvent'");
        viewAttentionLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickEvent(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_collect_layout, "method 'onClickEvent'");
        viewCollectLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickEvent(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_history_layout, "method 'onClickEvent'");
        viewHistoryLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickEvent(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_ticket_layout, "method 'onClickEvent'");
        viewTicketLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickEvent(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_look_vip, "method 'onClickEvent'");
        viewLookVip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickEvent(view);
            }
        });
        // The six order layouts are wired the same way, and onClickEvent maps them to tab indexes
        // 0 through 5 in this order.
        view = Utils.findRequiredView(source, R.id.mine_order_look_layout, "method 'onClickEvent'");
        viewOrderLookLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickEvent(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_order_dfk_layout, "method 'onClickEvent'");
        viewOrderDfkLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickEvent(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_order_dfh_layout, "method 'onClickEvent'");
        viewOrderDfhLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickEvent(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_order_dsh_layout, "method 'onClickEvent'");
        viewOrderDshLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickEvent(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_order_dpj_layout, "method 'onClickEvent'");
        viewOrderDpjLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickEvent(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_order_zsh_layout, "method 'onClickEvent'");
        viewOrderZshLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickEvent(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        // Fails on a second call. target is cleared before any other field, so this check stays
        // reliable.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields lets the old view tree be released while the fragment
        // instance itself lives on, for example when its view is destroyed and later recreated.
        target.top_layout = null;
        target.head_icon = null;
        target.tv_nick = null;
        target.tv_phone = null;
        target.attention_num = null;
        target.collect_num = null;
        target.history_num = null;
        target.ticket_num = null;

        target.gridView = null;

        // Listeners are removed in the same order they were set, and each removal is followed by
        // dropping the stored view.
        viewSetting.setOnClickListener(null);
        viewSetting = null;
        viewMsg.setOnClickListener(null);
        viewMsg = null;
        viewUserLayout.setOnClickListener(null);
        viewUserLayout = null;
        viewAttentionLayout.setOnClickListener(null);
        viewAttentionLayout = null;
        viewCollectLayout.setOnClickListener(null);
        viewCollectLayout = null;
        viewHistoryLayout.setOnClickListener(null);
        viewHistoryLayout = null;
        viewTicketLayout.setOnClickListener(null);
        viewTicketLayout = null;
        viewLookVip.setOnClickListener(null);
        viewLookVip = null;
        viewOrderLookLayout.setOnClickListener(null);
        viewOrderLookLayout = null;
        viewOrderDfkLayout.setOnClickListener(null);
        viewOrderDfkLayout = null;
        viewOrderDfhLayout.setOnClickListener(null);
        viewOrderDfhLayout = null;
        viewOrderDshLayout.setOnClickListener(null);
        viewOrderDshLayout = null;
        viewOrderDpjLayout.setOnClickListener(null);
        viewOrderDpjLayout = null;
        viewOrderZshLayout.setOnClickListener(null);
        viewOrderZshLayout = null;
    }
}
