/*
 * Shows the preview images of a SKU's children full screen in a pager, with the label of the child
 * on the current page. initView reads "curIndex" and a serializable GoodsDetailSku under "data"
 * from the intent extras, and finishes the activity if the extras are missing or the SKU has no
 * children. Page i, imgViews entry i and child i share one index, so the page listener and the
 * first label look up the label with the page number. The close button finishes the activity.
 */
package com.galberio.android.activity.home;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galberio.android.R;
import com.galberio.android.activity.home.adapter.ImagePagerAdapter;
import com.galberio.android.activity.home.bean.GoodsDetailSku;
import com.galberio.android.base.BaseActivity;
import com.galberio.android.utils.GlideImageUtil;
import com.galberio.android.utils.ImmersionBars;

import java.util.ArrayList;
import java.util.List;

/**
 * Sku图片查看(大图)
 */
public class LookLargeImageActivity extends BaseActivity {

    @BindView(R.id.look_large_viewpager)
    protected ViewPager imgsViewPager;
    @BindView(R.id.look_large_show)
    protected TextView tv_show;

    /**
     * Page to open first; Bundle.getInt gives 0 when "curIndex" is absent.
     */
    private int curIndex;
    /**
     * Starts empty and is filled once, so entry i is the image of child i.
     */
    private ArrayList<ImageView> imgViews = new ArrayList<>();
    private GoodsDetailSku goodsDetailSku;

    @Override
    protected int getContentFragmentView() {
        return R.layout.activity_look_large_image;
    }

    @Override
    protected void initView() {
        ImmersionBars.getInstance().setStatusBarHeight(this, findViewById(R.id.look_large_bar));
        Bundle bundle = getIntent().getExtras();
        // Without extras there is nothing to show, so the activity closes.
        if (bundle == null) {
            finish();
            return;
        }

        curIndex = bundle.getInt("curIndex");
        goodsDetailSku = (GoodsDetailSku) bundle.getSerializable("data");
        // A missing SKU or an empty child list also closes the activity before any views are
        // built.
        if (goodsDetailSku == null || goodsDetailSku.getChildren() == null
                || goodsDetailSku.getChildren().size() <= 0) {
            finish();
            return;
        }

        // Collects one preview URL per child in child order, which keeps page numbers aligned with
        // child labels.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < goodsDetailSku.getChildren().size(); i++) {
            list.add(goodsDetailSku.getChildren().get(i).getPreviewImage());
        }
        addGoodsImgs(list);

    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initData() {
    }

    @Override
    @OnClick({R.id.look_large_close})
    protected void onClickEvent(View v) {
        if(v.getId()==R.id.look_large_close){
            finish();
        }
    }

    /**
     * Builds one full-width ImageView per URL, then the pager, page listener and first label; an
     * empty list leaves the pager without an adapter.
     */
    private void addGoodsImgs(List<String> goodsImgs) {
        if (goodsImgs == null || goodsImgs.size() == 0) {
            return;
        }

        for (int i = 0; i < goodsImgs.size(); i++) {
            ImageView imageview = new ImageView(this);
            String imgUrl = goodsImgs.get(i);
            GlideImageUtil.loadImage(imageview,imgUrl);
            imageview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // On the empty list, inserting at i appends, so the order of the URLs is kept.
            imgViews.add(i, imageview);
        }

        if (goodsImgs.size() > 0) {
            imgsViewPager.setAdapter(new ImagePagerAdapter(imgViews));
            // The listener is added before setCurrentItem so jumping to curIndex updates the
            // label. ViewPager clamps an index past the last page. Staying on page 0 selects no
            // page, so the label of the page shown is set here as well.
            imgsViewPager.addOnPageChangeListener(new MyPageChangerListener(goodsImgs.size()));
            imgsViewPager.setCurrentItem(curIndex);
            // For example, curIndex 7 with 3 children lands on page 2, and child 2's label is
            // shown.
            tv_show.setText(goodsDetailSku.getChildren().get(imgsViewPager.getCurrentItem()).getLabel());
        }
    }

    /**
     * The activity has no default title or base bar, and the status bar is cleared; the layout's
     * own bar spacer is sized in initView.
     */
    @Override
    protected boolean isLoadDefaultTitle() {
        return false;
    }

    @Override
    protected boolean isClearStatusBar() {
        return true;
    }

    @Override
    protected boolean isLoadDefaultBaseBar() {
        return false;
    }

    /**
     * Sets the label whenever a page is selected, using the page number as the child index.
     */
    private class MyPageChangerListener implements ViewPager.OnPageChangeListener {
        private int length;

        private MyPageChangerListener(int size) {

            this.length = size;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            tv_show.setText(goodsDetailSku.getChildren().get(position).getLabel());
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
