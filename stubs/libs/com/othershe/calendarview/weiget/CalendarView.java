// Stand-in for com.othershe.calendarview.weiget.CalendarView (CalendarView library, not served here):
// one month grid (7 columns) per page, single date choice, days outside the pickable range greyed.
package com.othershe.calendarview.weiget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.othershe.calendarview.listener.OnPagerChangeListener;

import java.util.Calendar;
import java.util.HashMap;

public class CalendarView extends ViewPager {
    private int[] start, end, init, single, pickFrom, pickTo;
    private HashMap<String, String> specifyMap = new HashMap<>();
    private OnPagerChangeListener pagerChangeListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** First and last month ("yyyy.MM") that can be paged to. */
    public CalendarView setStartEndDate(String startDate, String endDate) {
        start = parse(startDate);
        end = parse(endDate);
        return this;
    }

    /** Month ("yyyy.M") shown first. */
    public CalendarView setInitDate(String date) {
        init = parse(date);
        return this;
    }

    /** Preselected day ("yyyy.M.d"). */
    public CalendarView setSingleDate(String date) {
        single = parse(date);
        return this;
    }

    /** Days before startDate or after endDate ("yyyy.M.d") are disabled. */
    public CalendarView setDisableStartEndDate(String startDate, String endDate) {
        pickFrom = parse(startDate);
        pickTo = parse(endDate);
        return this;
    }

    /** Text shown instead of the day number, keyed "yyyy.M.d". */
    public CalendarView setSpecifyMap(HashMap<String, String> map) {
        specifyMap = map;
        return this;
    }

    public void setOnPagerChangeListener(OnPagerChangeListener listener) {
        pagerChangeListener = listener;
    }

    public void init() {
        final int first = start[0] * 12 + start[1] - 1;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return end[0] * 12 + end[1] - first;
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }

            @Override
            public int getItemPosition(Object o) {
                return POSITION_NONE;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = month((first + position) / 12, (first + position) % 12 + 1);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object o) {
                container.removeView((View) o);
            }
        });
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (pagerChangeListener != null) {
                    pagerChangeListener.onPagerChanged(new int[]{(first + position) / 12, (first + position) % 12 + 1, 1});
                }
            }
        });
        setCurrentItem(init[0] * 12 + init[1] - 1 - first, false);
    }

    /** Title row, week-day row and six week rows. */
    private View month(final int year, final int month) {
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        // Each page draws its own title and week-day rows, whereas the library's month pages hold
        // only days and leave the title and the WeekView header to the app.
        page.addView(cell(year + "年" + month + "月", Color.DKGRAY), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        Calendar c = Calendar.getInstance();
        int today = key(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        c.clear();
        c.set(year, month - 1, 1);
        int offset = c.get(Calendar.DAY_OF_WEEK) - 1, days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        for (int i = -7; i < 42; i++) {
            if (i % 7 == 0) {
                row = new LinearLayout(getContext());
                page.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
            }
            final int day = i - offset + 1, k = key(year, month, day);
            TextView tv;
            if (i < 0) {
                tv = cell("日一二三四五六".substring(i + 7, i + 8), Color.GRAY);
            } else if (day < 1 || day > days) {
                tv = cell("", Color.GRAY);
            } else {
                String text = specifyMap.get(year + "." + month + "." + day);
                boolean enabled = (pickFrom == null || k >= key(pickFrom)) && (pickTo == null || k <= key(pickTo));
                boolean chosen = single != null && k == key(single);
                tv = cell(text != null ? text : String.valueOf(day),
                        chosen ? Color.WHITE : !enabled ? Color.LTGRAY : k == today ? 0xFFFF5000 : Color.DKGRAY);
                if (chosen) tv.setBackgroundColor(0xFFFF5000);
                // A tap only stores the day and redraws; the library also reports the choice to
                // the app through its single-choose listener, which this stub lacks.
                if (enabled) tv.setOnClickListener(v -> {
                    single = new int[]{year, month, day};
                    getAdapter().notifyDataSetChanged();
                });
            }
            row.addView(tv, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        return page;
    }

    private TextView cell(String text, int color) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (8 * 40 * getResources().getDisplayMetrics().density), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private static int[] parse(String date) {
        String[] parts = date.split("\\.");
        int[] r = new int[parts.length];
        for (int i = 0; i < parts.length; i++) r[i] = Integer.parseInt(parts[i]);
        return r;
    }

    private static int key(int... d) {
        return d[0] * 10000 + d[1] * 100 + d[2];
    }
}
