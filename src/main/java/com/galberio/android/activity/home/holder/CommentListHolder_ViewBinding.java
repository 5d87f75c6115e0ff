/*
 * Fills and clears the eight view fields of CommentListHolder. ButterKnife.bind in the holder's
 * constructor creates this object with the inflated row as source. The constructor looks each view
 * up by id and casts it to the field's class, and unbind sets the fields back to null.
 */
package com.galberio.android.activity.home.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galberio.android.R;
import com.galberio.android.view.MyGridView;

public class CommentListHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null afterwards marks the bindings as
     * cleared.
     */
    private CommentListHolder target;

    @UiThread
    public CommentListHolder_ViewBinding(CommentListHolder target, View source) {
        this.target = target;
        // Each lookup is required: an id absent from the row, or a view of another class, makes
        // binding fail, naming the quoted field in the error.
        target.item = Utils.findRequiredViewAsType(source, R.id.item_comment_list, "field 'item'", LinearLayout.class);
        target.appraise_icon = Utils.findRequiredViewAsType(source, R.id.common_appraise_icon, "field 'appraise_icon'", ImageView.class);
        target.appraise_model = Utils.findRequiredViewAsType(source, R.id.common_appraise_models, "field 'appraise_model'", TextView.class);
        target.appraise_name = Utils.findRequiredViewAsType(source, R.id.common_appraise_name, "field 'appraise_name'", TextView.class);
        target.appraise_rating = Utils.findRequiredViewAsType(source, R.id.common_appraise_rating, "field 'appraise_rating'", RatingBar.class);
        target.appraise_time = Utils.findRequiredViewAsType(source, R.id.common_appraise_time, "field 'appraise_time'", TextView.class);
        target.appraise_content = Utils.findRequiredViewAsType(source, R.id.common_appraise_content, "field 'appraise_content'", TextView.class);
        target.appraise_grid = Utils.findRequiredViewAsType(source, R.id.common_appraise_grid, "field 'appraise_grid'", MyGridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentListHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second unbind hits the check above and throws instead of
        // running again.
        this.target = null;
        target.item = null;
        target.appraise_icon = null;
        target.appraise_model = null;
        target.appraise_name = null;
        target.appraise_rating = null;
        target.appraise_time = null;
        target.appraise_content = null;
        target.appraise_grid = null;
    }
}
