/*
 * Base class for app dialogs that supplies window placement helpers, button colouring for a chosen
 * side, and one shared click listener that forwards clicks to the subclass's onClickEvent.
 * Subclasses set their content, attach clickListenerMonitor to their buttons and call one
 * placement helper. Callback carries the left and right button actions.
 */
package com.galberio.android.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.galberio.android.R;
import com.galberio.android.utils.NoDoubleClickListener;

public abstract class BaseDialog extends Dialog {

    /**
     * One listener instance is shared by all buttons, so onClickEvent tells them apart by view id.
     */
    protected ClickListenerMonitor clickListenerMonitor = new ClickListenerMonitor();
    protected Callback callback;

    public BaseDialog(@NonNull Context context) {
        // The one-argument constructor always applies R.style.dialog_style.
        super(context, R.style.dialog_style);
    }

    public BaseDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected BaseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * window完全填充屏幕
     */
    protected void initDialogWindowFill() {
        // getWindow() can be null, so the width is set only when a window exists. Height is left
        // as it was.
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            WindowManager windowManager = dialogWindow.getWindowManager();
            Display defaultDisplay = windowManager.getDefaultDisplay();
            DisplayMetrics d = new DisplayMetrics();
            defaultDisplay.getMetrics(d);

            Resources resources = getContext().getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            /**
             * 宽度全屏
             */
            lp.width = dm.widthPixels;
            dialogWindow.setAttributes(lp);
        }
        // Each placement helper also makes a touch outside the dialog cancel it.
        setCanceledOnTouchOutside(true);
    }

    /**
     * window从底部进出
     */
    protected void initDialogWindowToBottomIn() {
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            // Bottom gravity combined with this animation makes the dialog slide in from the
            // bottom edge.
            dialogWindow.setWindowAnimations(R.style.dialog_bottom_in);
        }
        setCanceledOnTouchOutside(true);
    }

    /**
     * 默认样式
     * window居中
     */
    protected void initDialogWindowToCenter() {
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);
        }
        setCanceledOnTouchOutside(true);
    }

    protected int getResourcesColor(@ColorRes int color_id) {
        return getContext().getResources().getColor(color_id);
    }

    /**
     * Picks which of two buttons is highlighted by setBtnTextColor.
     */
    public enum ConfirmType {
        /**
         * 左选择
         */
        LEFT_CONFIRM,
        /**
         * 右选择
         */
        RIGHT_CONFIRM,
        /**
         * 选择都一样
         */
        NO_CONFIRM
    }

    /**
     * The highlighted button gets white text and the other black_666. NO_CONFIRM, reached through
     * default, gives both buttons black_666.
     */
    protected void setBtnTextColor(ConfirmType type, TextView txtLeft, TextView txtRight) {
        switch (type) {
            case LEFT_CONFIRM:
                txtLeft.setTextColor(getResourcesColor(R.color.white));
                txtRight.setTextColor(getResourcesColor(R.color.black_666));
                break;
            case RIGHT_CONFIRM:
                txtLeft.setTextColor(getResourcesColor(R.color.black_666));
                txtRight.setTextColor(getResourcesColor(R.color.white));
                break;
            default:
                txtLeft.setTextColor(getResourcesColor(R.color.black_666));
                txtRight.setTextColor(getResourcesColor(R.color.black_666));
                break;
        }
    }

    protected abstract void onClickEvent(View view);

    /**
     * Passes on the clicks that NoDoubleClickListener delivers to onNoDoubleClick.
     */
    private class ClickListenerMonitor extends NoDoubleClickListener {
        @Override
        protected void onNoDoubleClick(View v) {
            onClickEvent(v);
        }
    }

    /**
     * Both methods receive the extras bundle the subclass keeps, which may be null.
     */
    public interface Callback {
        void btnLeft(Bundle extras);
        void btnRight(Bundle extras);
    }
}
