// Stand-in for com.othershe.calendarview.listener.OnPagerChangeListener (CalendarView library, not served here).
package com.othershe.calendarview.listener;

public interface OnPagerChangeListener {
    /** date: {year, month 1-12, 1} of the month paged to. */
    void onPagerChanged(int[] date);
}
