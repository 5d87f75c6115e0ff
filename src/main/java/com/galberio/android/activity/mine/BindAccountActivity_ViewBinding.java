/*
 * Connects two required TextViews in a BindAccountActivity's view tree to its bind_wx and bind_qq
 * fields, and sends clicks on both through debouncing listeners to the activity's onClickEvent.
 * The constructor does every lookup and sets up both listeners at once. unbind undoes all of it,
 * clearing the fields and listeners, and may run only once per instance.
 */
package com.galberio.android.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galberio.android.R;

public class BindAccountActivity_ViewBinding implements Unbinder {
    private BindAccountActivity target;

    private View viewWx;
    private View viewQq;

    @UiThread
    public BindAccountActivity_ViewBinding(BindAccountActivity target) {
        // Uses the window's decor view as the search root, so both ids must be somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindAccountActivity_ViewBinding(final BindAccountActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.lsg_bind_account_wx, "field 'bind_wx' and method 'onClickEvent'");
        target.bind_wx = Utils.castView(view, R.id.lsg_bind_account_wx, "field 'bind_wx'", TextView.class);
        // Kept so unbind can remove this listener after the target field has been cleared.
        viewWx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lsg_bind_account_qq, "field 'bind_qq' and method 'onClickEvent'");
        target.bind_qq = Utils.castView(view, R.id.lsg_bind_account_qq, "field 'bind_qq'", TextView.class);
        viewQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BindAccountActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a second unbind call hits the exception above instead of
        // nulling twice.
        this.target = null;

        target.bind_wx = null;
        target.bind_qq = null;

        viewWx.setOnClickListener(null);
        viewWx = null;
        viewQq.setOnClickListener(null);
        viewQq = null;
    }
}
