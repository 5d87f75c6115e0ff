/*
 * Screen for writing a product review with a five-star rating, text, a grid of picked images and a
 * video chosen from a content picker. Star taps recolour the first N stars, the grid's trailing
 * slot opens the image cropper, and the video button launches a system content picker under
 * VIDEO_CODE. Results return in onActivityResult, where the request code decides whether a path
 * joins imgList or the returned Uri is read. imgs is filled in initEvent and imgList in initData,
 * so star clicks and image results depend on those having run.
 */
package com.galberio.android.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galberio.android.R;
import com.galberio.android.activity.mine.adapter.SelectImageAdapter;
import com.galberio.android.base.BaseActivity;
import com.galberio.android.utils.ImageSelectUtils;
import com.galberio.android.view.MyGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WriteReviewActivity extends BaseActivity implements SelectImageAdapter.deleteCallback{


    @BindView(R.id.review_write_img)
    protected ImageView good_img;

    @BindView(R.id.review_write_title)
    protected TextView good_title;

    @BindView(R.id.review_write_subtitle)
    protected TextView sub_title;

    @BindView(R.id.review_write_price)
    protected TextView good_price;

    @BindView(R.id.review_write_rating1)
    protected ImageView rating1;

    @BindView(R.id.review_write_rating2)
    protected ImageView rating2;

    @BindView(R.id.review_write_rating3)
    protected ImageView rating3;

    @BindView(R.id.review_write_rating4)
    protected ImageView rating4;

    @BindView(R.id.review_write_rating5)
    protected ImageView rating5;

    @BindView(R.id.review_write_grid)
    protected MyGridView mGridView;

    @BindView(R.id.review_write_video)
    protected ImageView img_video;

    @BindView(R.id.review_write_del)
    protected ImageView img_del;

    @BindView(R.id.review_write_content)
    protected EditText et_content;

    private SelectImageAdapter adapter;
    private List<String> imgList;
    /**
     * The five rating views in order, so list index i is the star for rating i + 1.
     */
    private List<ImageView> imgs;

    /**
     * Request code that separates video results from the image cropper's
     * ImageSelectUtils.REQUEST_CODE in onActivityResult.
     */
    public static final int VIDEO_CODE = 1123;


    @Override
    protected int getContentFragmentView() {
        return R.layout.activity_write_review;
    }

    @Override
    protected void initView() {
        txtTitle.setText("评价");
    }

    @Override
    protected void initEvent() {
        addImageView();
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Only the position equal to the grid's current child count minus one opens the
                // picker; other taps do nothing.
                if (position ==adapterView.getChildCount() -1){
                    ImageSelectUtils.openImageCrop(WriteReviewActivity.this);
                }
            }
        });
    }
    private void addImageView(){
        imgs = new ArrayList<>();
        imgs.add(rating1);
        imgs.add(rating2);
        imgs.add(rating3);
        imgs.add(rating4);
        imgs.add(rating5);
    }

    @Override
    protected void initData() {
        showImageAdapter();
    }

    @OnClick({R.id.review_write_rating1,R.id.review_write_rating2,R.id.review_write_rating3,
            R.id.review_write_rating4,R.id.review_write_rating5, R.id.review_write_video, R.id.review_write_del})
    @Override
    protected void onClickEvent(View v) {
        switch (v.getId()){
            case R.id.review_write_rating1:
                showImageView(1);
                break;
            case R.id.review_write_rating2:
                showImageView(2);
                break;
            case R.id.review_write_rating3:
                showImageView(3);
                break;
            case R.id.review_write_rating4:
                showImageView(4);
                break;
            case R.id.review_write_rating5:
                showImageView(5);
                break;
            case R.id.review_write_video:
                chooseVideo();
                break;
            default:
                break;
        }
    }

    private void showImageAdapter() {
        // The list survives adapter rebuilds, so images added earlier stay visible after each
        // result.
        if (imgList == null) {
            imgList = new ArrayList<>();
        }
        adapter = new SelectImageAdapter(this, imgList);
        adapter.setCallback(this);
        mGridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
    /**
     * Stars with an index below the rating get the filled image and the rest get the empty one.
     * For index 3, stars 0 to 2 are filled and stars 3 and 4 are empty, so each tap sets all five
     * stars.
     */
    private void showImageView(int index){
        for (int i=0; i<imgs.size();i++){
            if (i<index){
                imgs.get(i).setImageResource(R.mipmap.rating_yes_big);
            }else {
                imgs.get(i).setImageResource(R.mipmap.rating_no_big);
            }
        }
    }
    private void chooseVideo(){
        Intent intent = new Intent();
        intent.setType("video/*"); //选择视频
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, VIDEO_CODE);

    }

    @Override
    public void delete(int pos) {
        imgList.remove(pos);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ImageSelectUtils.REQUEST_CODE && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            // Only the first returned path is appended before the adapter is recreated around the
            // same list.
            imgList.add(images.get(0));
            showImageAdapter();
        }else if (requestCode == VIDEO_CODE && data != null){
            Uri uri = data.getData();
            new File(uri.toString());

        }
    }
}
