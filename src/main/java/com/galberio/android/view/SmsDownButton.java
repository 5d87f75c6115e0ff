/*
 * TextView used as a send-code button that disables itself and counts down, 60 seconds by default,
 * showing the seconds left on each tick. start() saves the current label so that cancel() can
 * restore it. When the timer finishes it shows a retry label and re-enables the button. reset()
 * returns the button to a fixed initial label.
 */
package com.galberio.android.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

public class SmsDownButton extends TextView {

    private boolean isStarted = false;
    private CountDownTimer timeCount;
    private String text;
    //总倒数时间
    long millisInFuture = 60 * 1000;
    //计时器间隔时间
    long countDownInterval = 1000;
    public SmsDownButton(Context context) {
        super(context);
        init();
    }
    public SmsDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    /**
     * The timer captures this value when it is built, so a new value takes effect only after
     * reset() rebuilds the timer in init().
     */
    public void setMillisInFuture(long millisInFuture) {
        this.millisInFuture = millisInFuture;
    }
    public boolean isStarted() {
        return isStarted;
    }

    /**
     * Cancelling first makes a repeated start restart the countdown. The label shown before the
     * countdown is saved so cancel() can restore it.
     */
    public void start() {
        timeCount.cancel();
        if (!isStarted) {
            text = getText().toString();
        }
        setEnabled(false);
        isStarted = true;
        timeCount.start();
    }

    public void cancel() {
        timeCount.cancel();
        setText(text);
        isStarted = false;
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the ticks from updating a view that has left the window.
        timeCount.cancel();
        super.onDetachedFromWindow();
    }

    public void reset() {
        timeCount.cancel();
        text = "获取验证码";
        setText(text);
        isStarted = false;
        setEnabled(true);
        init();
    }

    private void init() {
        timeCount = new CountDownTimer(millisInFuture, countDownInterval) {

            @Override
            public void onTick(long millisUntilFinished) {
                // The prefix argument is empty, so 59500 ms left shows as "(59秒)".
                SmsDownButton.this.setText(String.format("%s(%d秒)" , "", millisUntilFinished / countDownInterval));
            }

            @Override
            public void onFinish() {
                // Finishing does not restore the saved label; only cancel() does that.
                SmsDownButton.this.setText("重新获取");
                isStarted = false;
                SmsDownButton.this.setEnabled(true);
            }
        };
    }
}
