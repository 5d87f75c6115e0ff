/*
 * Shows a bottom popup with three cyclic wheels for picking a date as year, month and day, and
 * reports the choice as a "yyyy-MM-dd" string. The constructor inflates the wheels, fills the
 * lists and adapters, then builds the PopupWindow, in that order because each step uses what the
 * previous one created. Moving the year or month wheel rebuilds the day list and all three
 * adapters. Confirm copies the wheel positions into the cur*Index fields, which show() uses to
 * restore the wheels. Showing and dismissing fade the host Activity window's alpha from a
 * background thread through a Handler.
 */
package com.galberio.android.view.areacheck.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.galberio.android.R;
import com.galberio.android.view.areacheck.adapter.ArrayWheelAdapter;
import com.galberio.android.view.areacheck.bean.TimeInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Popup with three cyclic wheels. The code fills the first with years, the second with months "01"
 * to "12" and the third with the days of the year and month chosen.
 */
public class TimeSelectorPopWindow implements View.OnClickListener,OnWheelChangedListener {
	private ArrayWheelAdapter mFirstWheelViewAdapter;
	private ArrayWheelAdapter mSecondWheelViewAdapter;
	private ArrayWheelAdapter mThirdWheelViewAdapter;
	/**
	 * Number of rows each wheel shows at once.
	 */
	private static int WHEELVIEW_VISIBLE_ITEM=7;

	/**
	 * Years run from the current year downward, so index 0 is this year.
	 */
	public List<TimeInfo> mYearList ;
	public List<TimeInfo> mMonthList;
	public List<TimeInfo> mDayList ;

	/**
	 * Positions from the last confirm. show() restores these, so reopening after a cancel returns
	 * to the last confirmed date rather than to where the wheels were left.
	 */
	private int curYearIndex;
	private int curMonthIndex;
	private int curDayIndex;

	protected WheelView mFirstWheelView;
	protected WheelView mSecondWheelView;
	protected WheelView mThirdWheelView;

	private View containerView;
	private Button mCancelBtn;
	private Button mConfirmBtn;
	private PopupWindow mPopupWindow;
	protected Context mContext;

	private int defaultMaximumLength = 7;
	private int textSize = 15;

	/**
	 * beginTime is "yyyy-MM-dd", or empty if a list is empty. This class always passes 0L as
	 * endTime.
	 */
	public interface DateSelectorPopWindowListener {
		void onSelectDate(String beginTime,long endTime);
	}

	private DateSelectorPopWindowListener mListener;

	public TimeSelectorPopWindow(Context context, DateSelectorPopWindowListener listener) {
		this.mContext = context;
		this.mListener = listener;

		initView();
		loadData();
		init();

	}

	private void loadData() {
		mFirstWheelView.setVisibleItems(WHEELVIEW_VISIBLE_ITEM);
		mSecondWheelView.setVisibleItems(WHEELVIEW_VISIBLE_ITEM);
		mThirdWheelView.setVisibleItems(WHEELVIEW_VISIBLE_ITEM);

		mYearList = new ArrayList<>();
		mMonthList = new ArrayList<>();
		mDayList = new ArrayList<>();

		initTimeData();

		initAdapter();

		// The day wheel follows the year and month shown, keeping its day where the month has it.
		OnWheelChangedListener days = (wheel, oldValue, newValue) -> {
			// The old day index is read before refreshDate, because refreshDate moves the day
			// wheel to item 15.
			int day = mThirdWheelView.getCurrentItem();
			refreshDate(mYearList.get(mFirstWheelView.getCurrentItem()).getId(), mMonthList.get(mSecondWheelView.getCurrentItem()).getId());
			initAdapter();
			// Clamps to the new month's length: the 31st (index 30) becomes the 28th (index 27)
			// when the month changes to February 2023.
			setThirdCurrentItem(Math.min(day, mDayList.size() - 1));
		};
		mFirstWheelView.addChangingListener(days);
		mSecondWheelView.addChangingListener(days);
		// Run once by hand so the day list matches the year and month the wheels start on.
		days.onChanged(mSecondWheelView, 0, 0);
	}

	/**
	 * Builds new adapters from all three lists on every call, so the wheels always show the
	 * current list contents.
	 */
	public void initAdapter() {
		Object[] yearArray;
		Object[] monthArray;
		Object[] dayArray;
		if(mYearList!=null&&mMonthList!=null&&mDayList!=null){

			yearArray= mYearList.toArray(new Object[mYearList.size()]);
			mFirstWheelViewAdapter=new ArrayWheelAdapter(mContext,yearArray);

			monthArray= mMonthList.toArray(new Object[mMonthList.size()]);
			mSecondWheelViewAdapter=new ArrayWheelAdapter(mContext,monthArray);

			dayArray= mDayList.toArray(new Object[mDayList.size()]);
			mThirdWheelViewAdapter=new ArrayWheelAdapter(mContext,dayArray);

			mFirstWheelView.setViewAdapter(mFirstWheelViewAdapter);
			mSecondWheelView.setViewAdapter(mSecondWheelViewAdapter);
			mThirdWheelView.setViewAdapter(mThirdWheelViewAdapter);
		}
	}

	public View getContainerView() {
		return containerView;
	}

	public void setContainerView(View containerView) {
		this.containerView = containerView;
	}

	/**
	 * The view ids must exist in wheels_layout, or findViewById returns null and the calls that
	 * follow throw.
	 */
	private void initView() {
		containerView = LayoutInflater.from(mContext).inflate(R.layout.wheels_layout, null);

		mFirstWheelView = containerView.findViewById(R.id.date_wheelView);
		mSecondWheelView = containerView.findViewById(R.id.periodTime_wheelView);
		mThirdWheelView = containerView.findViewById(R.id.time_wheelView);

		mConfirmBtn = containerView.findViewById(R.id.btn_confirm);
		mCancelBtn = containerView.findViewById(R.id.btn_cancle);

		mFirstWheelView.setCyclic(true);
		mSecondWheelView.setCyclic(true);
		mThirdWheelView.setCyclic(true);

		mConfirmBtn.setOnClickListener(this);
		mCancelBtn.setOnClickListener(this);
	}

	private void init() {
		// The focusable flag (true) lets the popup take key events, so the back key can dismiss
		// it.
		mPopupWindow = new PopupWindow(getContainerView(), ViewGroup.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.WRAP_CONTENT, true);
		mPopupWindow.setAnimationStyle(R.style.BottomDialogMenuAnim);
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		mPopupWindow.setOutsideTouchable(false);
		// Every dismissal (cancel, confirm, back key) passes through here, so the window's dimming
		// is undone whatever closed the popup.
		mPopupWindow.setOnDismissListener(() -> {
            sendAlpha(false);
            mPopupWindow.dismiss();
        });
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_confirm:
				// The popup closes only when a listener took the date; with no listener, confirm
				// leaves it open.
				if(callBackDate()){
					mPopupWindow.dismiss();
				}

				break;
			case R.id.btn_cancle:

				mPopupWindow.dismiss();
				break;
		}
	}

	private boolean callBackDate() {
		if (mListener != null) {
			// These indices are saved so that the next show() can restore the same positions.
			curYearIndex = mFirstWheelView.getCurrentItem();
			curMonthIndex = mSecondWheelView.getCurrentItem();
			curDayIndex = mThirdWheelView.getCurrentItem();

			StringBuilder dateBuilder = new StringBuilder();
			if(mYearList !=null && mYearList.size() > 0
					&& mMonthList != null && mMonthList.size() > 0
					&&mDayList != null && mDayList.size() > 0){

				dateBuilder.append(mYearList.get(curYearIndex).getTimeStr());
				dateBuilder.append("-");
				dateBuilder.append(mMonthList.get(curMonthIndex).getTimeStr());
				dateBuilder.append("-");
				dateBuilder.append(mDayList.get(curDayIndex).getTimeStr());
			}

			String dateStr = dateBuilder.toString();

			mListener.onSelectDate(dateStr,0L);
			return true;
		}
		return false;
	}
	@SuppressLint("SimpleDateFormat")
	private SimpleDateFormat getSimpleDateFormat() {

		return new SimpleDateFormat("yyyy年MM月dd日");
	}

	private long getDateMillis(String dateStr) {
		Calendar calendar = new GregorianCalendar();
		try {
			Date date = getSimpleDateFormat().parse(dateStr);
			calendar.setTime(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// If parsing fails, the calendar still holds the current time, so the current moment is
		// returned.
		return calendar.getTimeInMillis();
	}

	public void show(View view) {
		// The popup is shown before the wheel positions are restored, and the background then
		// starts to dim.
		mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
		setFirstCurrentItem(curYearIndex);
		setSecondCurrentItem(curMonthIndex);
		setThirdCurrentItem(curDayIndex);

		sendAlpha(true);
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		if (wheel == mFirstWheelView) {
			if(newValue == 0){
				mMonthList.clear();
				curMonthIndex = 0;
				setSecondCurrentItem(curMonthIndex);
			}else if(oldValue == 0){
				mMonthList.clear();
			}
		}
	}

	/*
	 *设置位置
	 */
	public void setFirstCurrentItem(int index) {
		mFirstWheelView.setCurrentItem(index);

	}

	private void initTimeData() {
		Calendar calendar = Calendar.getInstance();
		int todayYear = calendar.get(Calendar.YEAR);
		int todayMonth= calendar.get(Calendar.MONTH)+1;

		//Year
		for (int i = 1 ; i <120;i++ ) {
			todayYear = calendar.get(Calendar.YEAR);
			TimeInfo time = new TimeInfo();
			time.setTimeType(1);
			time.setId(todayYear);
			time.setTimeStr(todayYear+"");
			mYearList.add(time);
			calendar.add(Calendar.YEAR,-1);
		}
		for (int i = 1 ; i <13; i++) {
			TimeInfo time = new TimeInfo();
			time.setTimeType(2);
			// Zero-pads to two digits, so 3 becomes "03" and 12 stays "12".
			time.setTimeStr((i>9)?(i+""):("0"+i));
			time.setId(i);
			mMonthList.add(time);
		}
		refreshDate(todayYear,todayMonth);
	}

	private void refreshDate(int year ,int month){
		Calendar calendar = Calendar.getInstance();
		// Month is 1-based here, but Calendar's month is 0-based, so this points at the following
		// month's day 0, which is the last day of the month asked for. For example, year 2024 with
		// month 2 gives February 29, so dayCount is 29.
		calendar.set(year, month, 0);
		mDayList.clear();
		int dayCount = calendar.getActualMaximum(Calendar.DATE);
		for (int i = 1 ; i <=dayCount;i++ ) {
			TimeInfo time = new TimeInfo();
			time.setTimeValue(i);
			time.setId(i);
			time.setTimeStr((i>9)?(i+""):("0"+i));
			mDayList.add(time);
		}
		mThirdWheelView.setCurrentItem(15);
	}



	public void setSecondCurrentItem(int index) {
		mSecondWheelView.setCurrentItem(index);
	}

	public void setThirdCurrentItem(int index) {
		mThirdWheelView.setCurrentItem(index);
	}

	/**
	 * PopupWindow显示或消失时，相应的改变背景的透明度
	 *
	 * @param isShowShade
	 *            背景是否显示阴影，true为显示，false为消失
	 */
	private void sendAlpha(final boolean isShowShade) {

		// The fade runs off the UI thread and posts each step to mHandler, which applies it on the
		// thread that created the handler.
		new Thread() {

			@Override
			public void run() {
				super.run();
				// One fade at a time: a dismiss during the dimming restores once that has ended.
				synchronized (TimeSelectorPopWindow.this) {
					if (isShowShade) {
						alpha = 1f;
					}
					// Dimming takes alpha from 1 down to about 0.5 in 0.01 steps every 10 ms,
					// roughly half a second. Restoring climbs back until alpha reaches 1.
					while (isShowShade&&alpha>0.5|| (!isShowShade&&alpha<1f)) {
						try {
							Thread.sleep(10);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						Message message = mHandler.obtainMessage();
						message.what = 100;
						if (isShowShade) {
							alpha -= 0.01f;
						}else{
							alpha += 0.01f;
						}
						// Keeps alpha at no more than 1 when repeated float additions overshoot
						// it.
						if (alpha > 1) {
							alpha = 1f;
						}
						message.obj = alpha;
						mHandler.sendMessage(message);
					}
				}

			}

		}.start();

	}

	private float alpha = 1.0f;
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 100) {
				setOutsideAlpha((Float) msg.obj);
			}
		}
	};

	/**
	 * @param nfAlpha
	 *            范围是0到1，1为完全不透明
	 */
	private void setOutsideAlpha(float nfAlpha) {
		if (mContext == null) {
			return;
		}
		// The constructor's context must be an Activity, or this cast throws.
		WindowManager.LayoutParams params = ((Activity) mContext)
				.getWindow().getAttributes();
		params.alpha = nfAlpha;
		((Activity) mContext).getWindow().setAttributes(params);
	}
}
