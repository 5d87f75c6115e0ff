/*
 * Draws an on/off toggle as a rounded track with a circular thumb and flips its state on each
 * click. The checked field holds the state, and progress, from 0 to 1, drives both the thumb
 * position and the blend of the track colour. setChecked updates checked at once, then either
 * animates progress over 200 ms or sets it directly. onDraw repaints from progress on every frame.
 */
package com.galberio.android.view;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * 开关按钮：点击切换，滑块从左（关）移到右（开）
 */
public class SwitchButton extends View implements Checkable {
    private static final int COLOR_OFF = 0xFFDDDDDD;
    private static final int COLOR_ON = 0xFF2A7DE1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checked;
    private boolean shadowEffect;
    /**
     * When this is false, every state change jumps straight to the end position, even when
     * animation was requested.
     */
    private boolean enableEffect = true;
    /** 滑块位置，0 为关，1 为开 */
    private float progress;
    /**
     * Kept so that a new toggle can cancel a slide that is still running.
     */
    private ValueAnimator animator;
    private OnCheckedChangeListener onCheckedChangeListener;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Makes the view clickable, so the default touch handling turns taps into performClick.
        setClickable(true);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    /** 滑块是否带阴影 */
    public void setShadowEffect(boolean shadowEffect) {
        this.shadowEffect = shadowEffect;
        invalidate();
    }

    /** 切换时是否播放动画 */
    public void setEnableEffect(boolean enableEffect) {
        this.enableEffect = enableEffect;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        setChecked(checked, true);
    }

    @Override
    public void toggle() {
        toggle(true);
    }

    public void toggle(boolean animate) {
        setChecked(!checked, animate);
    }

    /**
     * Returns early when the state does not change, so the listener fires only on real changes.
     */
    private void setChecked(boolean checked, boolean animate) {
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        // Cancelling leaves progress where the thumb is, so a reversal mid-slide starts from
        // there, for example back from 0.6 to 0 rather than from 1.
        if (animator != null) {
            animator.cancel();
        }
        float target = checked ? 1f : 0f;
        if (animate && enableEffect) {
            animator = ValueAnimator.ofFloat(progress, target).setDuration(200);
            animator.addUpdateListener(a -> {
                progress = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            progress = target;
            invalidate();
        }
        // The listener is told right away, before any animation has finished.
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public boolean performClick() {
        // Toggles before super.performClick, so any click listener already sees the new state.
        toggle();
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 50 by 30 dp; resolveSize keeps an exact size from the parent or caps
        // the default at an AT_MOST limit.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec), resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For example, at 150 by 90 px: r is 45, pad is 6, the thumb radius is 39, and the thumb
        // centre moves from 45 at progress 0 to 105 at progress 1.
        float w = getWidth(), h = getHeight(), r = h / 2, pad = h / 15;
        paint.setColor((Integer) new ArgbEvaluator().evaluate(progress, COLOR_OFF, COLOR_ON));
        canvas.drawRoundRect(new RectF(0, 0, w, h), r, r, paint);
        float cx = r + (w - 2 * r) * progress;
        // The shadow is the same circle shifted down by half the padding and drawn before the
        // white thumb, so it shows only below the thumb.
        if (shadowEffect) {
            paint.setColor(0x33000000);
            canvas.drawCircle(cx, r + pad / 2, r - pad, paint);
        }
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(cx, r, r - pad, paint);
    }
}
