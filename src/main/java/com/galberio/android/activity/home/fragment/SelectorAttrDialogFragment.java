/*
 * A bottom-anchored dialog where the user picks a two-level product spec, sets a quantity and
 * hands the result to the hosting GoodsDetailActivity. The arguments carry a GoodsDetailSku tree
 * and checkType. Picking a level-one tag sets goodsSku and refills the level-two list. Picking a
 * level-two tag sets itemSku and either shows the sold-out state or asks HomePresenter for
 * details, which come back through success and are parsed into skuInfo. Every change ends in
 * setShow, which draws price, stock, labels and quantity from skuInfo, or a placeholder while it
 * is null.
 */
package com.galberio.android.activity.home.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galberio.android.R;
import com.galberio.android.activity.home.GoodsDetailActivity;
import com.galberio.android.activity.home.LookLargeImageActivity;
import com.galberio.android.activity.home.bean.GoodsDetailSku;
import com.galberio.android.activity.home.bean.GoodsSku;
import com.galberio.android.activity.home.bean.ItemSku;
import com.galberio.android.activity.home.bean.SkuInfo;
import com.galberio.android.activity.home.presenter.HomePresenter;
import com.galberio.android.application.BApplication;
import com.galberio.android.base.AllListView;
import com.galberio.android.utils.GlideImageUtil;
import com.galberio.android.utils.IntentUtil;
import com.galberio.android.utils.JsonUtil;
import com.galberio.android.utils.StringUtil;
import com.galberio.android.utils.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements AllListView so the HomePresenter built in onCreateDialog can report request results
 * back through success and onError.
 */
public class SelectorAttrDialogFragment extends DialogFragment implements View.OnClickListener, AllListView {
    /**
     * These view fields stay null until ButterKnife.bind runs in onCreateDialog, and are filled by
     * the matching binding class.
     */
    @BindView(R.id.dialog_goods_attr_title1)
    protected TextView txtAttrTitle1;
    @BindView(R.id.dialog_goods_attr_flow1)
    protected TagFlowLayout mTagFlowLayoutA;
    @BindView(R.id.dialog_goods_attr_title2)
    protected TextView txtAttrTitle2;
    @BindView(R.id.dialog_goods_attr_flow2)
    protected TagFlowLayout mTagFlowLayoutB;
    @BindView(R.id.dialog_goods_attr_buy_num)
    protected TextView txtBuyNum;
    @BindView(R.id.dialog_goods_attr_price)
    protected TextView txtPrice;
    @BindView(R.id.dialog_goods_attr_icon)
    protected ImageView imgIcon;
    @BindView(R.id.dialog_goods_attr_sku)
    protected TextView txtSku;
    @BindView(R.id.dialog_goods_attr_stock)
    protected TextView txtStock;
    @BindView(R.id.dialog_goods_attr_btn)
    protected TextView txtBtnSubmit;
    @BindView(R.id.dialog_goods_attr_buy_plus)
    protected ImageView imgBtnPlus;
    @BindView(R.id.dialog_goods_attr_minus)
    protected ImageView imgBtnMinus;
    @BindView(R.id.dialog_goods_attr_title3)
    protected TextView txtTitle3;

    /**
     * Set in onAttach, so the host must be a GoodsDetailActivity; it receives the final choice
     * through toBuy.
     */
    private GoodsDetailActivity activity;
    private GoodsDetailSku goodsDetailSku;
    /**
     * Current level-one choice. It is null after its tag is unselected, and showGoodSku and the
     * level-two handler both check for that.
     */
    private GoodsSku goodsSku;
    /**
     * Current level-two choice, taken from the filtered list that getHaveList builds.
     */
    private ItemSku itemSku;
    private HomePresenter homePresenter;
    /**
     * 0, 1 or any other value picks the submit button text, and the value is passed to toBuy
     * unchanged.
     */
    private int checkType;
    /**
     * Position of the chosen level-one tag, sent to the image preview; it goes back to 0 on
     * unselect.
     */
    private int curIndex = 0;


    private Dialog mDialog;
    private AttrTagAAdapter attrTagAAdapter;
    private AttrTagBAdapter attrTagBAdapter;
    /**
     * Item details parsed from the presenter's reply. A null value means no complete choice yet,
     * and plus, minus and submit all check it.
     */
    private SkuInfo skuInfo;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the dialog is attached to any other activity.
        activity = (GoodsDetailActivity) context;
    }


    /**
     * The two argument keys written here are read back in onCreateDialog, which runs after attach,
     * so the bean must be serializable to travel in the Bundle.
     */
    public static SelectorAttrDialogFragment getInstance(GoodsDetailSku bean, int type) {
        SelectorAttrDialogFragment dialog = new SelectorAttrDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bean);
        bundle.putInt("checkType", type);
        dialog.setArguments(bundle);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        mDialog = new Dialog(activity, R.style.bran_online_supervise_dialog);
        View view = inflater.inflate(R.layout.dialog_goods_attr, null);
        // Must come before any use of the bound fields below, or they are still null.
        ButterKnife.bind(this, view);

        txtAttrTitle1.setText("请选择规格：");
        imgBtnMinus.setOnClickListener(this);
        imgBtnPlus.setOnClickListener(this);
        imgIcon.setOnClickListener(this);
        view.findViewById(R.id.dialog_goods_attr_btn).setOnClickListener(this);
        view.findViewById(R.id.dialog_goods_attr_btn_close).setOnClickListener(this);
        txtBtnSubmit.setOnClickListener(this);

        mDialog.setContentView(view);

        Bundle b = getArguments();
        goodsDetailSku = (GoodsDetailSku) b.getSerializable("data");
        // Assumes the spec tree has at least one level-one child; get(0) throws on an empty list.
        goodsSku = goodsDetailSku.getChildren().get(0);
        checkType = b.getInt("checkType");

        if (checkType == 0) {
            txtBtnSubmit.setText("确认选择");
        } else if (checkType == 1) {
            txtBtnSubmit.setText("加入购物车");
        } else {
            txtBtnSubmit.setText("立即购买");
        }
        txtBtnSubmit.setAlpha(1);
        txtBtnSubmit.setEnabled(true);


        // Results from this presenter come back to this fragment through the AllListView
        // callbacks.
        homePresenter = new HomePresenter(getActivity(), this);


        // skuInfo is still null here, so this draws the placeholder: base price with the "起"
        // suffix and unknown stock.
        setShow();

        // Adapter A is built before the branches because defaultItem needs it to store the
        // preselection; it is attached to the layout only afterwards.
        attrTagAAdapter = new AttrTagAAdapter(goodsDetailSku.getChildren());
        if (TextUtils.isEmpty(goodsDetailSku.getChildrenLabel())) {
            txtAttrTitle1.setText(goodsDetailSku.getLabel() + ":");
            txtAttrTitle2.setVisibility(View.GONE);
            mTagFlowLayoutB.setVisibility(View.GONE);
            // With no second-level label, only level-one position 0 is preselected; showGoodSku
            // builds the hidden adapter B and picks its item.
            defaultItem(0, -1);
            showGoodSku();
        } else {
            txtAttrTitle1.setText(goodsDetailSku.getLabel() + ":");
            txtAttrTitle2.setText(goodsDetailSku.getChildrenLabel() + ":");
            txtAttrTitle2.setVisibility(View.VISIBLE);
            mTagFlowLayoutB.setVisibility(View.VISIBLE);
            // Adapter B is filled from the first level-one child before defaultItem runs. Passing
            // indexB = -1 leaves every level-two tag unselected.
            showAdapterTagB(goodsDetailSku.getChildren().get(0).getChildren());
            defaultItem(0, -1);

        }
        // The adapter is set on the layout after defaultItem, so the position stored by
        // setSelectedList is already in place when the tags are built.
        mTagFlowLayoutA.setAdapter(attrTagAAdapter);
        attrTagAAdapter.notifyDataChanged();

        // 设置宽度为屏宽, 靠近屏幕底部。
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Full screen width, with the height fixed by a dimension resource instead of wrapping the
        // content.
        lp.height = (int) getResources().getDimension(R.dimen.space_size_411);
        dialogWindow.setAttributes(lp);

        return mDialog;
    }

    /**
     * A negative indexA does nothing. indexB is applied only when it is 0 or more and adapter B
     * exists with entries.
     */
    private void defaultItem(int indexA, int indexB) {
        if (indexA < 0)
            return;

        // An absent or empty adapter is skipped. indexA itself is not range-checked against the
        // children list.
        if (attrTagAAdapter != null && attrTagAAdapter.getCount() > 0) {
            attrTagAAdapter.setSelectedList(indexA);
            attrTagAAdapter.setSelected(indexA, goodsDetailSku.getChildren().get(indexA));
        }
        if (indexB > -1) {
            if (attrTagBAdapter != null && attrTagBAdapter.getCount() > 0) {
                attrTagBAdapter.setSelectedList(indexB);
                attrTagBAdapter.setSelected(indexB, goodsDetailSku.getChildren().get(indexA).getChildren().get(indexB));
            }
        }
    }

    /**
     * The view's selected flag records the last colour applied, so a repeat call with the same
     * flag returns early. It also returns when the fragment has no context.
     */
    private void setImageColor(ImageView img, boolean isEnabled) {
        if (img.isSelected() == isEnabled) {
            return;
        }
        Context ctx = getContext();
        if (ctx == null) {
            return;
        }
        img.setSelected(isEnabled);
        img.setColorFilter(getContext().getResources().getColor(isEnabled ? R.color.black_333 : R.color.black_999));
    }

    private void setNoStockView(boolean is) {

    }

    /**
     * Lowers the quantity by one but never below the minimum, e.g. buyNum 2 with min 1 gives 1,
     * and a second call keeps 1. The caller must make sure skuInfo is not null.
     */
    public void minus() {
        int curNum = skuInfo.getBuyNum();
        curNum--;
        int min = skuInfo.getMinBuyNumber();
        if (curNum <= min) {
            curNum = min;
        }
        skuInfo.setBuyNum(curNum);

        setShow();
    }

    /**
     * The cap is the smaller of stock and the per-order maximum, e.g. stock 3 and max 5 give 3. At
     * the cap a toast is shown and the count stays the same; the value is still written back and
     * redrawn.
     */
    public void plus() {
        int curNum = skuInfo.getBuyNum();
        int max = Math.min(skuInfo.getStockAmount(), skuInfo.getMaxBuyNumber());
        if (curNum >= max) {
            ToastUtil.showToastShort("库存不足");
        } else {
            curNum++;
        }
        skuInfo.setBuyNum(curNum);

        setShow();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_goods_attr_buy_plus:   // 增加购买数量;
                if (skuInfo == null) {
                    return;
                }
                plus();
                break;
            case R.id.dialog_goods_attr_minus:  // 减少购买数量;
                if (skuInfo == null) {
                    return;
                }
                minus();
                break;
            case R.id.dialog_goods_attr_icon:   // 预览图；
                Bundle bundle = new Bundle();
                bundle.putInt("curIndex", curIndex);
                bundle.putSerializable("data", goodsDetailSku);
                // The preview gets the whole spec tree plus curIndex, the position of the chosen
                // level-one tag.
                IntentUtil.gotoActivity(getActivity(), LookLargeImageActivity.class, bundle);
                break;
            case R.id.dialog_goods_attr_btn:
                if (skuInfo == null) {
                    ToastUtil.showToastShort("请选择规格");
                } else {
                    // The chosen-spec text joins the level-one and level-two labels, so both
                    // goodsSku and itemSku must be set whenever skuInfo is.
                    skuInfo.setCheckText(goodsSku.getLabel() + "、" + itemSku.getLabel());
                    activity.toBuy(skuInfo, checkType);
                    mDialog.dismiss();
                }
                break;
            case R.id.dialog_goods_attr_btn_close:
                mDialog.dismiss();
                break;

        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog and drops the reference, so the dialog is not left showing after
        // the fragment is destroyed.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog.cancel();
            mDialog = null;
        }
    }

    /**
     * 实例化第一个子规格；
     */
    private void showAdapterTagA(List<GoodsSku> datas) {
        attrTagAAdapter = new AttrTagAAdapter(datas);
        mTagFlowLayoutA.setAdapter(attrTagAAdapter);
        attrTagAAdapter.notifyDataChanged();
    }

    /**
     * 实例化第二个子规格；
     */
    private void showAdapterTagB(List<ItemSku> datas) {
        // Adapter B holds only entries with an itemId, so its positions refer to the filtered
        // list, not to the raw children.
        attrTagBAdapter = new AttrTagBAdapter(getHaveList(datas));
        mTagFlowLayoutB.setAdapter(attrTagBAdapter);
        attrTagBAdapter.notifyDataChanged();
    }

    /**
     * 实例化第一个规格；
     *
     */
    private void showGoodSku() {
        // After level one is unselected, goodsSku is null, so the image and level-two list fall
        // back to the first level-one child. goodsSku itself stays null until a level-two tap sets
        // it.
        if (goodsSku != null) {
            GlideImageUtil.loadImage(imgIcon, goodsSku.getPreviewImage());
            showAdapterTagB(goodsSku.getChildren());
        } else {
            GoodsSku firstSku = goodsDetailSku.getChildren().get(0);
            GlideImageUtil.loadImage(imgIcon, firstSku.getPreviewImage());
            showAdapterTagB(firstSku.getChildren());
        }
        setShow();
        // With one spec level the hidden level-two list can't be tapped, so its first item is
        // chosen with the level-one choice.
        if (goodsSku != null && TextUtils.isEmpty(goodsDetailSku.getChildrenLabel()) && attrTagBAdapter.getCount() > 0) {
            attrTagBAdapter.onSelected(0, null);
        }
    }

    /**
     * 售完时的显示；
     *
     */
    private void soldShow() {
        // Matches the null branch of setShow but shows zero stock and disables submit. skuInfo is
        // not changed here.
        int sp = (int) BApplication.getInstance().getResources().getDimension(R.dimen.sp_size_12);
        txtPrice.setText(StringUtil.getSkuSize(sp, StringUtil.getPrice(goodsDetailSku.getPrice()) + "起"));
        txtStock.setText("库存: 0" + "件");
        txtSku.setText("请选择规格");
        txtBuyNum.setText("1");
        txtBtnSubmit.setAlpha(0.5f);
        txtBtnSubmit.setEnabled(false);
        ToastUtil.showToastShort("库存不足");
    }


    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        return null;
    }

    @Override
    public void success(String s, int type) {
        // 105: SKU 详情请求; an answer for a choice cleared meanwhile is dropped.
        if (type == 105 && goodsSku != null && itemSku != null) {
            skuInfo = JsonUtil.parseJsonToBean(s, SkuInfo.class);
            setShow();
        }
    }

    @Override
    public void onError(String s, int i) {

    }

    /**
     * 显示；
     */
    public void setShow() {
        if (skuInfo != null) {
            txtPrice.setText(StringUtil.getSmallSize(StringUtil.getPrice(skuInfo.getPrice())));
            txtStock.setText("库存: " + skuInfo.getStockAmount() + "件");
            txtSku.setText(goodsSku.getLabel() + " " + itemSku.getLabel());
            txtBuyNum.setText("" + skuInfo.getBuyNum());
            if (skuInfo.getStockAmount() > 0) {
                txtBtnSubmit.setAlpha(1);
                txtBtnSubmit.setEnabled(true);
            } else {
                txtBtnSubmit.setAlpha(0.5f);
                txtBtnSubmit.setEnabled(false);
            }
        } else {
            // The base price is drawn at a 12sp-based size with the "起" suffix because no single
            // item is chosen yet.
            int sp = (int) BApplication.getInstance().getResources().getDimension(R.dimen.sp_size_12);
            txtPrice.setText(StringUtil.getSkuSize(sp, StringUtil.getPrice(goodsDetailSku.getPrice()) + "起"));
            txtStock.setText("库存: " + "- -件");
            txtSku.setText("请选择规格");
            txtBuyNum.setText("1");
            txtBtnSubmit.setAlpha(1);
            txtBtnSubmit.setEnabled(true);
        }
    }

    /**
     * 一级规格适配器
     */
    private class AttrTagAAdapter extends TagAdapter<GoodsSku> {

        public AttrTagAAdapter(List<GoodsSku> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, GoodsSku bean) {
            View view = View.inflate(getContext(), R.layout.view_goods_attr, null);
            TextView mTxt = view.findViewById(R.id.view_goods_attr_txt);
            String str = bean.getLabel();
            mTxt.setText(str);
            return view;
        }

        @Override
        public void onSelected(int position, View view) {
            // The position indexes the full children list, the same list adapter A was built from
            // in onCreateDialog.
            goodsSku = goodsDetailSku.getChildren().get(position);
            showGoodSku();
            // Set after showGoodSku, so the preview index follows the tag that was just chosen.
            curIndex = position;
        }

        @Override
        public void unSelected(int position, View view) {
            skuInfo = null;
            goodsSku = null;
            showGoodSku();
            // Clearing skuInfo before showGoodSku makes setShow draw the placeholder instead of
            // stale item data.
            curIndex = 0;
        }
    }

    /**
     * 二级规格适配器
     */
    private class AttrTagBAdapter extends TagAdapter<ItemSku> {

        public AttrTagBAdapter(List<ItemSku> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, ItemSku bean) {
            View view = View.inflate(getContext(), R.layout.view_goods_attr, null);
            TextView mTxt = view.findViewById(R.id.view_goods_attr_txt);
            if (bean.isSoldOut()) {
                mTxt.setBackgroundResource(R.drawable.lsg_gray_bg);
                mTxt.setTextColor(getActivity().getResources().getColor(R.color.black_999));
            }
            String str = bean.getLabel();
            mTxt.setText(str);
            return view;
        }

        @Override
        public void onSelected(int position, View view) {
            // A level-two tap with no level-one choice marks and uses the first level-one child,
            // the same list showGoodSku showed as its fallback.
            if (goodsSku == null) {
                defaultItem(0, position);
                goodsSku = goodsDetailSku.getChildren().get(0);
            }
            // The list is filtered again so the position maps to the same entry the adapter was
            // built from.
            itemSku = getHaveList(goodsSku.getChildren()).get(position);
            if (itemSku.isSoldOut()) {
                soldShow();
            } else {
                // The request is asynchronous; its reply arrives in success with type 105 and only
                // then sets skuInfo.
                homePresenter.getItemSkuInfo(itemSku.getItemId());
            }
        }

        @Override
        public void unSelected(int position, View view) {
            // Clearing both fields makes setShow fall back to the placeholder, which turns plus
            // and minus into no-ops.
            skuInfo = null;
            itemSku = null;
            setShow();
        }
    }

    /**
     * 二级规格中带 itemId 的项；
     */
    private List<ItemSku> getHaveList(List<ItemSku> list) {
        List<ItemSku> skus = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i).getItemId())) {
                skus.add(list.get(i));
            }
        }
        return skus;
    }

}
