/*
 * Builds one review row and refills it for each review. The constructor inflates the row, binds
 * its views through ButterKnife and puts an optional shared click listener on the row's root
 * layout. set copies a CommentList bean into those views and builds a new picture adapter when the
 * review has images. It then tags the root layout with the adapter position so the shared listener
 * can tell which row was tapped.
 */
package com.galberio.android.activity.home.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galberio.android.R;
import com.galberio.android.activity.home.adapter.AppraisePicAdapter;
import com.galberio.android.activity.home.adapter.CommentListAdapter;
import com.galberio.android.activity.home.bean.CommentList;
import com.galberio.android.utils.GlideImageUtil;
import com.galberio.android.utils.TimeUtil;
import com.galberio.android.view.MyGridView;

public class CommentListHolder extends RecyclerView.ViewHolder {
    /**
     * Kept only to build the picture grid's adapter in set.
     */
    private Context mContext;
    @BindView(R.id.item_comment_list)
    protected LinearLayout item;
    /**
     * common_appraise_icon          头像
     * common_appraise_models     款式
     * common_appraise_name        用户名
     * common_appraise_rating       评分
     * common_appraise_time       时间
     * common_appraise_content    评论内容
     * common_appraise_grid         图片列表
     */

    @BindView(R.id.common_appraise_icon)
    protected ImageView appraise_icon;
    @BindView(R.id.common_appraise_models)
    protected TextView appraise_model;
    @BindView(R.id.common_appraise_name)
    protected TextView appraise_name;
    @BindView(R.id.common_appraise_rating)
    protected RatingBar appraise_rating;
    @BindView(R.id.common_appraise_time)
    protected TextView appraise_time;
    @BindView(R.id.common_appraise_content)
    protected TextView appraise_content;
    @BindView(R.id.common_appraise_grid)
    protected MyGridView appraise_grid;

    private CommentListAdapter.Callback callback = null;

    public CommentListHolder(Context c, LayoutInflater liFlater, ViewGroup parent, View.OnClickListener clickListener, CommentListAdapter.Callback callback) {
        // attachToRoot is false: the parent only supplies layout params, and RecyclerView adds the
        // row itself.
        super(liFlater.inflate(R.layout.common_appraise_layout, parent, false));
        // Has to run before the listener line below, since it fills item and every other bound
        // field from itemView.
        ButterKnife.bind(this, itemView);
        mContext = c;
        this.callback = callback;
        if (clickListener != null) {
            item.setOnClickListener(clickListener);
        }
    }

    public void set(CommentList bean, int position) {
        GlideImageUtil.loadImage(appraise_icon, bean.getHeadPic());
        appraise_name.setText(bean.getUserDisplayName());
        appraise_rating.setRating(bean.getReviewScore());
        appraise_model.setText(bean.getItemName());
        appraise_time.setText(TimeUtil.getDateToYMD(bean.getTimeCreated()));
        appraise_content.setText(bean.getReviewContent());
        // The picture grid gets a new adapter only when the review has at least one image. A null
        // or empty image list empties the grid, which may hold a recycled row's pictures.
        if (bean.getImages() != null && bean.getImages().size() > 0) {
            AppraisePicAdapter adapter = new AppraisePicAdapter(mContext, bean.getImages());
            appraise_grid.setAdapter(adapter);
        } else {
            appraise_grid.setAdapter(null);
        }

        // The tag key is the row layout's own id, and a listener must read it with the same key.
        // It holds the position passed to the latest set call.
        item.setTag(R.id.item_comment_list, position);
    }

}
