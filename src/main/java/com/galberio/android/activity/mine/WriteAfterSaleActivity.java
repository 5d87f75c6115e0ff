/*
 * Screen for filing an after-sale request with attached images. An int extra under LSG_APPLY_KEY
 * decides whether the apply section is shown. Picked images accumulate in imgList, which the grid
 * adapter displays. Tapping the grid's trailing position opens the image cropper; its result is
 * appended to imgList and the adapter is rebuilt, while the adapter's delete callback removes
 * entries by index. imgList is created in initData, so delete and onActivityResult rely on that
 * having run first.
 */
package com.galberio.android.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galberio.android.R;
import com.galberio.android.activity.mine.adapter.SelectImageAdapter;
import com.galberio.android.base.BaseActivity;
import com.galberio.android.utils.ImageSelectUtils;
import com.galberio.android.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class WriteAfterSaleActivity extends BaseActivity implements SelectImageAdapter.deleteCallback{


    @BindView(R.id.write_sale_img)
    protected ImageView img;

    @BindView(R.id.write_sale_title)
    protected TextView tv_title;

    @BindView(R.id.write_sale_subtitle)
    protected TextView sub_title;

    @BindView(R.id.write_sale_num)
    protected TextView tv_num;

    @BindView(R.id.write_sale_apply_num)
    protected TextView apply_num;

    @BindView(R.id.write_sale_apply_price)
    protected TextView apply_price;


    @BindView(R.id.write_sale_apply_grid)
    protected MyGridView mGridView;

    @BindView(R.id.write_sale_apply_layout)
    protected LinearLayout apply_layout;

    private SelectImageAdapter adapter;
    private List<String> imgList;


    public static final String LSG_APPLY_KEY = "lsg_apply_key";
    private int type = 1;

    @Override
    protected int getContentFragmentView() {
        return R.layout.activity_write_after_sale;
    }

    @Override
    protected void initView() {
        txtTitle.setText("申请售后");
        Bundle bundle = getIntent().getExtras();
        // Without extras, type stays 1. An extra of 2 shows the apply layout, while a missing key
        // or a value of 1 hides it.
        if (bundle !=null){
            type = bundle.getInt(LSG_APPLY_KEY,1);
        }
        if (type == 1){
            apply_layout.setVisibility(View.GONE);
        }else {
            apply_layout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initEvent() {
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                // Compares the adapter position with the number of child views the grid currently
                // holds, so only the last child slot launches the picker.
                if (position ==parent.getChildCount() -1){
                    ImageSelectUtils.openImageCrop(WriteAfterSaleActivity.this);
                }
            }
        });
    }

    @Override
    protected void initData() {
        showImageAdapter();
    }

    @OnClick({R.id.write_sale_apply_minus,R.id.write_sale_apply_plus,R.id.write_sale_apply_submit})
    @Override
    protected void onClickEvent(View v) {
        switch (v.getId()){
            case R.id.write_sale_apply_minus:
                break;
            case R.id.write_sale_apply_plus:
                break;
            case R.id.write_sale_apply_submit:
                break;
        }

    }

    private void showImageAdapter() {
        // The list is created once and reused, so each rebuilt adapter still shows every image
        // added earlier.
        if (imgList == null) {
            imgList = new ArrayList<>();
        }
        adapter = new SelectImageAdapter(this, imgList, 6);
        adapter.setCallback(this);
        mGridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void delete(int pos) {
        imgList.remove(pos);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode ==ImageSelectUtils.REQUEST_CODE  && data!= null){
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            // Only the first path in the returned list is kept, then the whole adapter is
            // recreated around the same list.
            imgList.add(images.get(0));
            showImageAdapter();
        }

    }
}
