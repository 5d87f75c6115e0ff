/*
 * Wires a BindEmailActivity to its layout. Five required views are looked up and cast into the
 * activity's fields, and the code button is both stored in show_sms and given a click listener,
 * while the submit button only gets a listener. Both listeners debounce and forward to
 * onClickEvent, which tells them apart by view id. unbind reverses every assignment and may be
 * called only once.
 */
package com.galberio.android.activity.mine;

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
import com.galberio.android.view.SmsDownButton;

public class BindEmailActivity_ViewBinding implements Unbinder {
    private BindEmailActivity target;

    private View viewSms;
    private View viewSubmit;

    @UiThread
    public BindEmailActivity_ViewBinding(BindEmailActivity target) {
        // Searches from the decor view, so the lookups cover the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindEmailActivity_ViewBinding(final BindEmailActivity target, View source) {
        this.target = target;

        View view;
        target.show_layout = Utils.findRequiredViewAsType(source, R.id.bind_email_show_layout, "field 'show_layout'", LinearLayout.class);
        target.show_email = Utils.findRequiredViewAsType(source, R.id.bind_email_show, "field 'show_email'", TextView.class);
        // show_line is a plain View, so no cast type is given.
        target.show_line = Utils.findRequiredView(source, R.id.bind_email_line1, "field 'show_line'");
        target.et_email = Utils.findRequiredViewAsType(source, R.id.bind_email_input, "field 'et_email'", EditText.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.bind_email_code, "field 'et_code'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bind_email_sms, "field 'show_sms' and method 'onClickEvent'");
        target.show_sms = Utils.castView(view, R.id.bind_email_sms, "field 'show_sms'", SmsDownButton.class);
        viewSms = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        // The submit button is not kept in a field on the activity; only this binding holds it, so
        // its listener can be removed later.
        view = Utils.findRequiredView(source, R.id.bind_email_submit, "method 'onClickEvent'");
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
        BindEmailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled first, so a repeated unbind fails with the exception rather than touching cleared
        // views.
        this.target = null;

        target.show_layout = null;
        target.show_email = null;
        target.show_line = null;
        target.et_email = null;
        target.et_code = null;
        target.show_sms = null;

        viewSms.setOnClickListener(null);
        viewSms = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
