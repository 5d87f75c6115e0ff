/*
 * Review detail screen. It binds views for the product image, title, subtitle, price, rating,
 * review text, review images and time, but fills only the title and the image grid. initData
 * builds the grid's adapter from a list holding one fixed image address, and the screen reacts to
 * no clicks.
 */
package com.galberio.android.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.galberio.android.R;
import com.galberio.android.activity.home.adapter.AppraisePicAdapter;
import com.galberio.android.base.BaseActivity;
import com.galberio.android.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class ReviewInfoActivity extends BaseActivity {
    @BindView(R.id.review_info_img)
    protected ImageView good_img;
    @BindView(R.id.review_info_title)
    protected TextView good_title;
    @BindView(R.id.review_info_subtitle)
    protected TextView sub_title;
    @BindView(R.id.review_info_price)
    protected TextView good_price;
    @BindView(R.id.review_info_rating)
    protected RatingBar review_rating;
    @BindView(R.id.review_info_content)
    protected TextView review_content;
    @BindView(R.id.review_info_grid)
    protected MyGridView review_grid;
    @BindView(R.id.review_info_time)
    protected TextView review_time;

    @Override
    protected int getContentFragmentView() {
        return R.layout.activity_review_info;
    }

    @Override
    protected void initView() {
        txtTitle.setText("评价详情");
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        showImgs();
    }

    private void showImgs() {
        // The list is built right here, so the size check below always passes with one entry.
        List<String> imgList = new ArrayList<>();//评价图片
        imgList.add("https://s1.ax1x.com/2020/09/14/wDcbHs.md.png");
        // An empty list would leave the grid without any adapter instead of giving it an empty
        // one.
        if (imgList.size() > 0) {
            AppraisePicAdapter adapter = new AppraisePicAdapter(this, imgList);
            review_grid.setAdapter(adapter);
        }
    }

    @Override
    protected void onClickEvent(View v) {

    }
}
