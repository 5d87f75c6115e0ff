/*
 * Draws a vertical wheel picker from an adapter and tracks the centred item. Drags and flings feed
 * pixel deltas into doScroll. doScroll adds them to offset and moves currentItem one step for each
 * full item height passed. When a fling ends or a drag is released slowly, justify starts a short
 * Scroller run that brings offset to zero or to one full row. computeScroll passes each Scroller
 * frame through the same doScroll, and onDraw paints the rows around currentItem shifted by
 * offset. Listeners hear each change of currentItem as it happens during scrolling.
 */
package com.galberio.android.view.areacheck.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.galberio.android.view.areacheck.adapter.IWheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：显示 visibleItems 行，中间一行为当前项，可拖动和快速滑动，停下时对齐到整行
 */
public class WheelView extends View {
    /**
     * Fixed at 40 dp in pixels; every scroll step and every row position is a multiple of it.
     */
    private final int itemHeight;
    private final int minFlingVelocity;
    private final Scroller scroller;
    private final Paint linePaint = new Paint();
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    /** 按绘制位置复用的项视图 */
    private final List<View> itemViews = new ArrayList<>();

    private IWheelViewAdapter viewAdapter;
    private int visibleItems = 5;
    private int currentItem;
    private boolean cyclic;
    /** 当前项相对中间位置的偏移（px），向下为正 */
    private int offset;
    private int lastTouchY;
    /**
     * The last Scroller y seen by computeScroll; it is reset to 0 whenever a new fling or snap
     * starts at 0, so the first delta is measured from the right place.
     */
    private int lastScrollY;
    private VelocityTracker velocityTracker;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = (int) (40 * density);
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        scroller = new Scroller(context);
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(density);
    }

    public void setViewAdapter(IWheelViewAdapter adapter) {
        viewAdapter = adapter;
        // Clearing the cached views stops rows from the previous adapter being passed back as
        // recycled views.
        itemViews.clear();
        invalidate();
    }

    /**
     * 换成新的数据，当前位置不变
     */
    public void notifyDataChange(IWheelViewAdapter adapter) {
        // currentItem and offset are left as they are and are not clamped to the new adapter's
        // count.
        setViewAdapter(adapter);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        // A new layout pass is needed because the default height is itemHeight times this count.
        requestLayout();
    }

    /**
     * 循环滚动：最后一项之后接第一项
     */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * 没有数据或下标越界（非循环）时忽略
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            // Wraps any integer into range: with 10 items, -1 becomes 9 and 23 becomes 3.
            index = (index % count + count) % count;
        }
        // Stops any fling or snap and drops the partial offset, so the chosen item sits exactly in
        // the centre.
        scroller.forceFinished(true);
        offset = 0;
        changeCurrentItem(index);
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private void changeCurrentItem(int index) {
        // Invalidates even when the index is unchanged, because callers may have changed offset.
        invalidate();
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        // Loops over a copy, so a listener can add listeners during the callback without breaking
        // the loop.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, old, index);
        }
    }

    /**
     * 滚动 delta 像素，满一行就换当前项；非循环时停在两端
     */
    private void doScroll(int delta) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // A positive delta (finger moving down) raises offset and brings earlier items to the
        // centre.
        offset += delta;
        // Division truncates toward zero. With 40 px rows, offset 95 gives steps 2, pos
        // currentItem - 2 and a final offset of 15. Offset -50 gives steps -1, pos currentItem + 1
        // and offset -10.
        int steps = offset / itemHeight;
        int pos = currentItem - steps;
        if (cyclic) {
            pos = (pos % count + count) % count;
        } else if (pos < 0 || pos >= count) {
            // Without cycling, passing an end pins the first or last item, zeros the offset and
            // halts any fling, so the wheel cannot be pulled past its ends.
            pos = pos < 0 ? 0 : count - 1;
            steps = 0;
            offset = 0;
            scroller.forceFinished(true);
        }
        offset -= steps * itemHeight;
        changeCurrentItem(pos);
    }

    /**
     * 停止后滚到最近的整行
     */
    private void justify() {
        if (offset == 0) {
            return;
        }
        // Snaps to the nearer row. With 40 px rows, offset 25 targets 40 and scrolls 15 more,
        // which doScroll turns into one step back with offset 0. Offset 15 targets 0 and scrolls
        // back by 15.
        int target = Math.abs(offset) > itemHeight / 2 ? (offset > 0 ? itemHeight : -itemHeight) : 0;
        lastScrollY = 0;
        // The Scroller starts at y 0, matching lastScrollY, and runs for 200 ms.
        scroller.startScroll(0, 0, 0, target - offset, 200);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            doScroll(y - lastScrollY);
            lastScrollY = y;
            // A finished fling hands over to justify. After a finished snap, offset is already 0,
            // so justify returns at once.
            if (scroller.isFinished()) {
                justify();
            }
            // Keeps requesting frames, so computeScroll runs again until the Scroller reports no
            // more movement.
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets touches pass through when the view is disabled or has no items.
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        int y = (int) event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastTouchY = y;
                // Stops the parent from taking over the vertical drag, for example when the wheel
                // sits inside a scrolling layout.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                doScroll(y - lastTouchY);
                lastTouchY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity is measured in pixels per second.
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                // The tracker is recycled here and obtained again on the next touch; a cancel is
                // handled the same way as a release.
                velocityTracker.recycle();
                velocityTracker = null;
                // A fast release starts a fling from y 0 with very wide limits, and only
                // doScroll's end clamping stops it early. A slow release snaps straight away.
                if (Math.abs(velocity) > minFlingVelocity) {
                    lastScrollY = 0;
                    scroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                    invalidate();
                } else {
                    justify();
                }
                break;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height asks for visibleItems rows, so 5 rows of 40 dp request 200 dp, within the
        // parent's limits.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * visibleItems, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        // top is the y of the centre row's upper edge, where the first divider line is drawn.
        float top = getHeight() / 2f - itemHeight / 2f;
        // One extra row on each side fills the edges while rows are shifted by offset: with 5
        // visible items, i runs from -3 to 3, seven rows.
        int half = visibleItems / 2 + 1;
        int slot = 0;
        for (int i = -half; count > 0 && i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = (index % count + count) % count;
            } else if (index < 0 || index >= count) {
                // Without cycling, indexes off either end are skipped and do not use up a cache
                // slot.
                continue;
            }
            // Slots follow drawing order, so each position reuses the view it drew in the last
            // frame; the parent is passed as null.
            View view = viewAdapter.getItem(index, slot < itemViews.size() ? itemViews.get(slot) : null, null);
            if (slot < itemViews.size()) {
                itemViews.set(slot, view);
            } else {
                itemViews.add(view);
            }
            slot++;
            // The item is measured and laid out by hand at the wheel's width and one row's height,
            // because it is only drawn here and never added as a child.
            view.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
            view.layout(0, 0, getWidth(), itemHeight);
            canvas.save();
            // Row i sits i rows from the centre, plus the current drag offset.
            canvas.translate(0, top + i * itemHeight + offset);
            view.draw(canvas);
            canvas.restore();
        }
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
    }
}
