/*
 * Click listener that passes a click on to onNoDoubleClick only when more than 1000 ms have gone
 * by since the last click it passed on.
 */
package com.galberio.android.utils;

import android.view.View;

import java.util.Calendar;

public abstract class NoDoubleClickListener implements View.OnClickListener {

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Per-instance and starting at 0, so the first click always passes; a click exactly 1000 ms
     * later is still ignored because the test is strictly greater.
     */
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        v.setEnabled(false);
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
        v.setEnabled(true);
    }

    protected abstract void onNoDoubleClick(View v);
}
