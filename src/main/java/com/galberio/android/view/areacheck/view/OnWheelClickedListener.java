package com.galberio.android.view.areacheck.view;

import com.galberio.android.view.areacheck.dialog.WheelView;

/**
 * Reports a tap on a wheel item, separate from scrolling.
 */
public interface OnWheelClickedListener {
	/**
	 * Callback method to be invoked when current item clicked
	 * 
	 * @param wheel the wheel view
	 * @param itemIndex the index of clicked item
	 */
	void onItemClicked(WheelView wheel, int itemIndex);
}
