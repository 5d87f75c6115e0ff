/*
 * A bottom-sheet dialog where the user picks a travel attribute, a quantity and a date before
 * buying. getInstance puts the TravelDetail into the arguments. onCreateDialog binds the views;
 * initValue then reads the detail, shows its SKU and preselects the first attribute tag, and
 * initDate opens the calendar on today. The travelSku field is the shared state: tag selection
 * sets or clears it, plus and minus change its buy count within limits, and setShow redraws from
 * it. Submit goes on to the host's toBuy only while travelSku is non-null.
 */
package com.galberio.android.activity.travel;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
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
import com.othershe.calendarview.listener.OnPagerChangeListener;
import com.othershe.calendarview.weiget.CalendarView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class TravelReserveDialogFragment extends DialogFragment implements View.OnClickListener{
	private TravelDetailActivity activity;
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host must be a TravelDetailActivity, because the cast throws ClassCastException for
		// any other context; onCreateDialog and the submit button both use this reference.
		activity= (TravelDetailActivity) context;
	}
	private Dialog mDialog;
	@BindView(R.id.dialog_travel_attr_flow1)
	protected TagFlowLayout mTagFlowLayoutA;
	@BindView(R.id.dialog_travel_attr_buy_num)
	protected TextView txtBuyNum;
	@BindView(R.id.dialog_travel_attr_price)
	protected TextView txtPrice;
	@BindView(R.id.dialog_travel_attr_price1)
	protected TextView txtPrice2;
	@BindView(R.id.dialog_travel_attr_btn)
	protected TextView txtBtnSubmit;
	@BindView(R.id.dialog_travel_attr_buy_plus)
	protected ImageView imgBtnPlus;
	@BindView(R.id.dialog_travel_attr_minus)
	protected ImageView imgBtnMinus;
	@BindView(R.id.dialog_travel_attr_calendarView)
	protected CalendarView calendarView;

	private TravelDetail travelDetail;
	private TravelSku travelSku;
	private  Calendar calendar;
	private int nowYear, nowMonth, nowDay;
	private List<String> checkList;
	/**
	 * Stores the detail under "data" and the flag under "isBuy" in the arguments bundle, so they
	 * survive re-creation of the fragment; TravelDetail must be Serializable for putSerializable.
	 */
	public static TravelReserveDialogFragment  getInstance(TravelDetail bean,boolean isBuy){
		TravelReserveDialogFragment dialog=new TravelReserveDialogFragment();
		Bundle bundle=new Bundle();
		bundle.putSerializable("data",bean);
		bundle.putBoolean("isBuy",isBuy);
		dialog.setArguments(bundle);
		return dialog;
	}
	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		LayoutInflater inflater =LayoutInflater.from(activity);
		mDialog = new Dialog(activity, R.style.bran_online_supervise_dialog);
		View view=inflater.inflate(R.layout.dialog_travel_reserve,null);
		// Binding must come before any use of the annotated fields; until then they are null and
		// the listener calls below would throw.
		ButterKnife.bind(this, view);
		imgBtnMinus.setOnClickListener(this);
		imgBtnPlus.setOnClickListener(this);
		view.findViewById(R.id.dialog_travel_attr_btn).setOnClickListener(this);
		view.findViewById(R.id.dialog_travel_attr_btn_close).setOnClickListener(this);
		txtBtnSubmit.setOnClickListener(this);
		mDialog.setContentView(view);
		// initValue and initDate run only after the views are bound and set as content, since
		// setShow and the calendar setup write into those views.
		initValue();
		initDate();
		initListener();
		Window dialogWindow = mDialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		lp.gravity = Gravity.BOTTOM;  // 手机底部
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;  // 设置宽度(全屏)
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;  // 设置高度（根据具体实际而改变）
		dialogWindow.setAttributes(lp);
		return mDialog;
	}
	private void initValue() {
		Bundle b=getArguments();
		// The arguments must come from getInstance; without them b is null and this line throws.
		travelDetail=   (TravelDetail) b.getSerializable("data");
		travelSku=travelDetail.getTravelSku();
		b.getBoolean("isBuy");
		setShow();
		// The adapter is built and given a default selection before it is attached, so the first
		// tag already shows as selected when the layout first draws.
		attrTagAAdapter = new AttrTagAAdapter(travelSku.getAttrs());
		defaultItem(0);
		mTagFlowLayoutA.setAdapter(attrTagAAdapter);
		attrTagAAdapter.notifyDataChanged();
	}
	private void initDate() {
		calendar = Calendar.getInstance();
		nowYear = calendar.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so January reads 0 and becomes 1; the strings below are
		// not zero-padded, so month 3 gives "3" rather than "03".
		nowMonth = calendar.get(Calendar.MONTH) + 1;
		nowDay = calendar.get(Calendar.DAY_OF_MONTH);
		checkList = new ArrayList();
		String dayStr = nowYear+"."+nowMonth+"."+nowDay;
		HashMap<String, String> map = new HashMap<>();
		map.put(dayStr, "今日");
		// Today's string is used three times: as the single selected date, as the first argument
		// of the disable range, and as the key in the map that attaches the label.
		calendarView.setStartEndDate("2010.01", "2099.01")
				.setInitDate(nowYear+"."+nowMonth)
				.setSingleDate(dayStr)
				.setDisableStartEndDate(nowYear+"."+nowMonth+"."+nowDay, "2099.01.01").setSpecifyMap(map)
				.init();
	}
	private void initListener() {
		calendarView.setOnPagerChangeListener(new OnPagerChangeListener() {
			@Override
			public void onPagerChanged(int[] date) {
				String s = date[0] + "." + date[1]+"."+date[2];
			}
		});
	}



	private AttrTagAAdapter attrTagAAdapter;
	/**
	 * 默认选中切记判断size>0
	 */
	private void defaultItem(int positionA) {
		if (positionA < 0) {
			return;
		}
		// An empty attribute list gives a count of 0, so nothing is preselected and travelSku
		// keeps the value that initValue gave it.
		if (attrTagAAdapter != null && attrTagAAdapter.getCount() > 0) {
			attrTagAAdapter.setSelectedList(positionA);
			attrTagAAdapter.setSelected(positionA, travelSku.getAttrs().get(positionA));
		}
	}
	private class AttrTagAAdapter extends TagAdapter<String> {

		public AttrTagAAdapter(List<String> datas) {
			super(datas);
		}

		@Override
		public View getView(FlowLayout parent, int position, String str) {
			View v = View.inflate(getContext(), R.layout.view_goods_attr, null);
			TextView viewById = v.findViewById(R.id.view_goods_attr_txt);
			viewById.setText(str);
			return v;
		}

		@Override
		public void onSelected(int position, View view) {
			// Picking a tag fetches the SKU again from the detail and resets the quantity to 1,
			// dropping any earlier count.
			travelSku =travelDetail.getTravelSku();
			travelSku.setBuyNum(1);
			setShow();
		}

		@Override
		public void unSelected(int position, View view) {
			// Clearing the selection nulls travelSku, which makes plus and minus do nothing and
			// makes the submit button show the choose-spec toast.
			travelSku =null;
			setShow();
		}



	}
	private void setImageColor(ImageView img,boolean isEnabled) {
		// Returns early when the selected state already matches; it also returns when the fragment
		// is detached, because getContext is then null and no color can be resolved.
		if (img.isSelected()==isEnabled)return;
		if (getContext() == null) return;
		img.setSelected(isEnabled);
		img.setColorFilter(getContext().getResources().getColor(isEnabled ? R.color.black_333 : R.color.black_999));
	}
	private void setNoStockView(boolean is) {
	}
	/**
	 * 减
	 */
	public void minus() {
		// 未选规格时不处理
		if (travelSku == null) {
			return;
		}
		int buyNum = travelSku.getBuyNum();
		buyNum--;
		// Lower clamp: with buyNum 1 and min 1, the decrement gives 0, which is raised back to 1.
		int min = travelSku.getMinBuyNumber();
		if (buyNum <= min) {
			buyNum = min;
		}
		travelSku.setBuyNum(buyNum);
		setShow();
	}
	/**
	 * 加
	 */
	public void plus() {
		// 未选规格时不处理
		if (travelSku == null) {
			return;
		}
		int buyNum = travelSku.getBuyNum();
		buyNum++;
		// The upper bound is the smaller of stock and the per-order maximum. With stock 5 and max
		// 3 the limit is 3, so a count of 3 stays at 3; with stock 0 the count becomes 0.
		int minLimit = Math.min(travelSku.getStock(),travelSku.getMaxBuyNumber());
		if (buyNum >= minLimit) {
			buyNum = minLimit;
		}
		travelSku.setBuyNum(buyNum);
		setShow();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.dialog_travel_attr_buy_plus:
				plus();
				break;
			case R.id.dialog_travel_attr_minus:
				minus();
				break;
			case R.id.dialog_travel_attr_btn:
				if (travelSku==null){
					ToastUtil.showToastShort("请选择规格");
					return;
				}
				// Hands the whole detail to the host activity, then closes the dialog.
				activity.toBuy(travelDetail);
				mDialog.dismiss();
				break;
			case R.id.dialog_travel_attr_btn_close:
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
		// The null check skips the teardown when there is no dialog; nulling the field afterwards
		// drops the reference to the dialog and its views.
		if (mDialog!=null) {
			mDialog.dismiss();
			mDialog.cancel();
			mDialog=null;
		}
	}
	public void setShow(){
		if (travelSku!=null){
			// OR-ing the flag keeps the paint's existing flags and adds a strike-through to the
			// second price.
			txtPrice2.getPaint().setFlags(txtPrice2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
			txtBuyNum.setText(""+travelSku.getBuyNum());
		}else{
			// With no SKU, both prices show a placeholder and the count resets to 1.
			txtPrice.setText("价格：--");
			txtPrice2.setText("价格：--");
			txtBuyNum.setText("1");
		}
	}
}
