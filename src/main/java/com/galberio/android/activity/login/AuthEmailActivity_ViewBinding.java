/*
 * Finds the activity's views by id, either in its window or under a given root, and stores them in
 * the activity's fields. It also routes taps on the send and submit views to onClickEvent. Each
 * listener is a DebouncingOnClickListener, so taps that come close together are dispatched once.
 * Both views are kept so unbind can remove their listeners. unbind also clears the fields, may run
 * only once and throws on a second call.
 */
package com.galberio.android.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galberio.android.R;

public class AuthEmailActivity_ViewBinding implements Unbinder {
    private AuthEmailActivity target;

    private View viewSend;
    private View viewSubmit;

    @UiThread
    public AuthEmailActivity_ViewBinding(AuthEmailActivity target) {
        // Without an explicit root, views are looked up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthEmailActivity_ViewBinding(final AuthEmailActivity target, View source) {
        this.target = target;

        target.et_email = Utils.findRequiredViewAsType(source, R.id.lsg_auth_email, "field 'et_email'", EditText.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.lsg_email_code, "field 'et_code'", EditText.class);
        View view;
        // The send view is both a field and a click target, so it is found once and then cast, and
        // the error text names both uses.
        view = Utils.findRequiredView(source, R.id.lsg_email_send, "field 'tv_send' and method 'onClickEvent'");
        target.tv_send = Utils.castView(view, R.id.lsg_email_send, "field 'tv_send'", TextView.class);
        viewSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
              target.onClickEvent(p0);
            }
        });
        target.hint_layout = Utils.findRequiredViewAsType(source, R.id.lsg_email_hint_layout, "field 'hint_layout'", LinearLayout.class);
        // Submit has no field; it is kept only in viewSubmit so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.lsg_email_submit, "method 'onClickEvent'");
        viewSubmit = view;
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
        AuthEmailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled first, so a repeated unbind fails on the check above.
        this.target = null;

        target.et_email = null;
        target.et_code = null;
        target.tv_send = null;
        target.hint_layout = null;

        // Removing the listeners stops these views from calling into the activity after unbind.
        viewSend.setOnClickListener(null);
        viewSend = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
