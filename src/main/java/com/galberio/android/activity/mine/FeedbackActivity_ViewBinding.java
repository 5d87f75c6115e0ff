/*
 * Connects FeedbackActivity to its layout. The constructor looks up the five annotated views by id
 * and stores them in the activity's fields. It then attaches a click listener to each of the four
 * clickable views, and each listener forwards to onClickEvent. Those views are kept in fields here
 * so that unbind can later remove their listeners; unbind also nulls the activity's fields and may
 * run only once.
 */
package com.galberio.android.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galberio.android.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    private View viewType1Layout;
    private View viewType2Layout;
    private View viewType3Layout;
    private View viewConfirm;

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found; the activity's content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from the layout or the view is not of
        // the expected class, so a renamed layout id fails here at bind time rather than at first
        // use.
        target.img_type1 = Utils.findRequiredViewAsType(source, R.id.activity_feedback_type1, "field 'img_type1'", ImageView.class);
        target.img_type2 = Utils.findRequiredViewAsType(source, R.id.activity_feedback_type2, "field 'img_type2'", ImageView.class);
        target.img_type3 = Utils.findRequiredViewAsType(source, R.id.activity_feedback_type3, "field 'img_type3'", ImageView.class);
        target.et_input = Utils.findRequiredViewAsType(source, R.id.activity_feedback_edit, "field 'et_input'", EditText.class);
        target.tv_show = Utils.findRequiredViewAsType(source, R.id.activity_feedback_show, "field 'tv_show'", TextView.class);

        view = Utils.findRequiredView(source, R.id.activity_feedback_type1_layout, "method 'onClickEvent'");
        viewType1Layout = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous click has
        // been dispatched and the main thread has run again, so a quick double tap on confirm
        // calls onClickEvent once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickEvent(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_feedback_type2_layout, "method 'onClickEvent'");
        viewType2Layout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickEvent(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_feedback_type3_layout, "method 'onClickEvent'");
        viewType3Layout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickEvent(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_feedback_confirm, "method 'onClickEvent'");
        viewConfirm = view;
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
        FeedbackActivity target = this.target;
        // Clearing target before anything else makes a second unbind call fail with this exception
        // instead of touching already-cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_type1 = null;
        target.img_type2 = null;
        target.img_type3 = null;
        target.et_input = null;
        target.tv_show = null;

        // Each listener holds a reference to the activity, so removing them, together with nulling
        // the fields above, drops every link from the views back to it.
        viewType1Layout.setOnClickListener(null);
        viewType1Layout = null;
        viewType2Layout.setOnClickListener(null);
        viewType2Layout = null;
        viewType3Layout.setOnClickListener(null);
        viewType3Layout = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
