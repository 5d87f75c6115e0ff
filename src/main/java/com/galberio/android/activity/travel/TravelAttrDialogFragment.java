/*
 * A bottom dialog for choosing a travel spec and a quantity before buying or adding to cart.
 * getInstance puts a TravelDetail and an isBuy flag into the arguments. onCreateDialog binds the
 * layout, reads the arguments, labels the submit button and fills a tag list from the SKU's attrs
 * with the first tag preselected. Selecting a tag loads the SKU and resets the count to 1,
 * unselecting clears it, plus and minus keep the count within limits, and submit passes the detail
 * to the host's toBuy.
 */
package com.galberio.android.activity.travel;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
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
import com.galberio.android.activity.travel.bean.TravelDetail;
import com.galberio.android.activity.travel.bean.TravelSku;
import com.galberio.android.utils.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/** 类功能描述:出行规格选择 */
public class TravelAttrDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Host set in onAttach; used for inflation, for building the dialog and for toBuy.
     */
    private TravelDetailActivity activity;

    private Dialog mDialog;

    private TravelDetail travelDetail;

    /**
     * Null while no spec tag is selected; plus, minus and submit all check for this.
     */
    private TravelSku travelSku;

    @BindView(R.id.dialog_travel_attr_img) protected ImageView img;

    @BindView(R.id.dialog_travel_attr_price) protected TextView txtPrice;

    @BindView(R.id.dialog_travel_attr_price1) protected TextView txtPrice2;

    @BindView(R.id.dialog_travel_attr_explain) protected TextView txtExplain;

    @BindView(R.id.dialog_travel_attr_flow1) protected TagFlowLayout mTagFlowLayoutA;

    @BindView(R.id.dialog_travel_attr_buy_num) protected TextView txtBuyNum;

    @BindView(R.id.dialog_travel_attr_buy_plus) protected ImageView imgBtnPlus;

    @BindView(R.id.dialog_travel_attr_minus) protected ImageView imgBtnMinus;

    @BindView(R.id.dialog_travel_attr_btn) protected TextView txtBtnSubmit;

    @BindView(R.id.dialog_travel_attr_title3) protected TextView txtTitle3;

    private AttrTagAAdapter attrTagAAdapter;

    @Override public void onAttach(Context context) {
        super.onAttach(context);

        // This cast throws ClassCastException if the fragment is attached to any activity other
        // than TravelDetailActivity.
        activity = (TravelDetailActivity) context;
    }

    public static TravelAttrDialogFragment getInstance(TravelDetail bean, boolean isBuy) {
        TravelAttrDialogFragment dialog = new TravelAttrDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bean);
        bundle.putBoolean("isBuy", isBuy);

        dialog.setArguments(bundle);

        return dialog;
    }

    @NonNull @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(activity);

        mDialog = new Dialog(activity, R.style.bran_online_supervise_dialog);

        View view = inflater.inflate(R.layout.dialog_travel_attr, null);
        // Fills the @BindView fields from the inflated view; everything below relies on them.
        ButterKnife.bind(this, view);

        imgBtnMinus.setOnClickListener(this);
        imgBtnPlus.setOnClickListener(this);

        view.findViewById(R.id.dialog_travel_attr_btn).setOnClickListener(this);
        view.findViewById(R.id.dialog_travel_attr_btn_close).setOnClickListener(this);
        txtBtnSubmit.setOnClickListener(this);

        mDialog.setContentView(view);

        Bundle b = getArguments();

        travelDetail = (TravelDetail) b.getSerializable("data");

        travelSku = travelDetail.getTravelSku();

        // true labels the submit button for buying now; false labels it for adding to cart.
        boolean isBuy = b.getBoolean("isBuy");

        if (isBuy) {
            txtBtnSubmit.setText("立即购买");
        } else {
            txtBtnSubmit.setText("加入购物车");
        }

        // Runs before any tag is selected, with travelSku taken from the detail, so the count
        // first shows whatever buyNum the detail carried.
        setShow();

        // 规格
        attrTagAAdapter = new AttrTagAAdapter(travelSku.getAttrs());

        // Called before setAdapter so the preselected position is already set when the flow layout
        // reads the adapter. With an empty attrs list, nothing is selected.
        defaultItem(0);

        mTagFlowLayoutA.setAdapter(attrTagAAdapter);

        attrTagAAdapter.notifyDataChanged();

        // 这个Window
        Window dialogWindow = mDialog.getWindow();

        // 拿到Window的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // 底部
        lp.gravity = Gravity.BOTTOM;

        // Full width and content height, pinned to the bottom by the gravity set above.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialogWindow.setAttributes(lp);

        return mDialog;
    }

    private void defaultItem(int positionA) {
        // Negative positions are ignored; the only caller passes 0.
        if (positionA < 0) return;

        if (attrTagAAdapter != null && attrTagAAdapter.getCount() > 0) {
            // 默认选中
            attrTagAAdapter.setSelectedList(positionA);

            attrTagAAdapter.setSelected(positionA, travelSku.getAttrs().get(positionA));
        }
    }

    /**
     * Uses the view's selected state to remember whether it is shown as enabled. It returns early
     * when the state is unchanged or the fragment has no context, and tints black_333 when enabled
     * and black_999 otherwise.
     */
    private void setImageColor(ImageView img, boolean isEnabled) {
        if (img.isSelected() == isEnabled) {
            return;
        }

        Context context = getContext();

        if (context == null) return;

        img.setSelected(isEnabled);

        @ColorInt int intColor = context.getResources().getColor(isEnabled ? R.color.black_333 : R.color.black_999);

        img.setColorFilter(intColor);
    }

    private void setNoStockView(boolean is) {

    }

    /**
     * Example: a count of 3 with a minimum of 1 becomes 2, while a count of 1 drops to 0 and is
     * raised back to 1.
     */
    public void minus() {
        if (travelSku == null) return;

        int buyNum = travelSku.getBuyNum();

        buyNum --;

        // 最小数量
        int min = travelSku.getMinBuyNumber();

        if (buyNum <= min) buyNum = min;

        travelSku.setBuyNum(buyNum);

        setShow();
    }

    public void plus() {
        if (travelSku == null) return;

        int buyNum = travelSku.getBuyNum();

        buyNum ++;

        // 最大可购数量
        int minLimit = Math.min(travelSku.getStock(), travelSku.getMaxBuyNumber());

        if (buyNum >= minLimit) buyNum = minLimit;

        travelSku.setBuyNum(buyNum);

        setShow();
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_travel_attr_btn_close:
                mDialog.dismiss();
                break;
            case R.id.dialog_travel_attr_btn:
                // travelSku is null once the tag is unselected, so submission is refused with a
                // prompt to choose a spec.
                if (travelSku == null) {
                    ToastUtil.showToastShort("请选择规格");
                    return;
                }

                // The dialog is dismissed only after toBuy returns.
                activity.toBuy(travelDetail);
                mDialog.dismiss();
                break;
            case R.id.dialog_travel_attr_buy_plus:
                plus();
                break;
            case R.id.dialog_travel_attr_minus:
                minus();
                break;
        }
    }

    @Override public void onPause() {
        super.onPause();
    }

    @Override public void onDestroy() {
        super.onDestroy();

        // The check skips this when onCreateDialog never ran; nulling the field drops the
        // reference to the dialog after destruction.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog.cancel();
            mDialog = null;
        }
    }

    public void setShow() {
        if (travelSku != null) {
            // OR-ing in the strike-through flag keeps the paint's other flags, so calling this
            // repeatedly has no further effect.
            txtPrice2.getPaint().setFlags(txtPrice2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
            txtBuyNum.setText("" + travelSku.getBuyNum());
        } else {
            // With no spec selected, both prices show "--" and the count shows 1.
            txtPrice.setText("价格：--");
            txtPrice2.setText("价格：--");
            txtBuyNum.setText("1");
        }
    }

    /**
     * Tag adapter over the attr strings. Each tag gets a freshly inflated view_goods_attr view,
     * and selecting or unselecting a tag sets or clears travelSku.
     */
    private class AttrTagAAdapter extends TagAdapter<String> {

        public AttrTagAAdapter(List<String> datas) {
            super(datas);
        }

        @Override public View getView(FlowLayout parent, int position, String str) {
            View v = View.inflate(getContext(), R.layout.view_goods_attr, null);
            TextView viewById = v.findViewById(R.id.view_goods_attr_txt);
            viewById.setText(str);
            return v;
        }

        @Override public void onSelected(int position, View view) {
            // Every tag maps to the detail's single TravelSku whatever its position, and the count
            // restarts at 1.
            travelSku = travelDetail.getTravelSku();
            travelSku.setBuyNum(1);

            setShow();
        }

        @Override public void unSelected(int position, View view) {
            // Clearing travelSku disables plus, minus and submit until a tag is selected again.
            travelSku = null;

            setShow();
        }
    }
}
