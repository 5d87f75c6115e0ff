/*
 * Two-button confirmation dialog with a fixed default title unless one is given. Every constructor
 * delegates to initView, which binds the texts, optional button names and highlight colours, and
 * the shared click listener. A click on either button hands the stored Bundle to the matching
 * Callback method, then closes the dialog.
 */
package com.galberio.android.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galberio.android.R;
import com.galberio.android.utils.GradientDrawableUtils;

public class ConfirmDialog extends BaseDialog {
    private TextView txtTitle;
    private TextView txtSubTitle;
    private TextView txtBtnLeft;
    private TextView txtBtnRight;

    /**
     * Handed back unchanged to btnLeft or btnRight, so a caller can identify which request the
     * answer belongs to.
     */
    private Bundle extras;

    /**
     * 默认按钮的dialog
     * @param context context
     * @param subTitle subTitle
     * @param callback callback
     */
    public ConfirmDialog(@NonNull Context context, @Nullable CharSequence subTitle, Callback callback) {
        super(context);
        // No button names are passed, so the layout's own button texts and colours stay, and
        // LEFT_CONFIRM has no visible effect.
        initView("温馨提示", subTitle, null, null, ConfirmType.LEFT_CONFIRM, callback, null);
    }

    /**
     * 基本样式
     * @param context context
     * @param subTitle subTitle
     * @param callback callback
     */
    public ConfirmDialog(@NonNull Context context, @Nullable CharSequence subTitle, @Nullable String leftBtnName,
                         @Nullable String rightBtnName, ConfirmType type, Callback callback) {
        super(context);
        initView("温馨提示", subTitle, leftBtnName, rightBtnName, type, callback, null);
    }

    /**
     * 默认按钮的dialog
     * @param context context
     * @param subTitle subTitle
     * @param callback callback
     * @param bundle passed back to the callback
     */
    public ConfirmDialog(@NonNull Context context, @Nullable CharSequence subTitle, Callback callback,
                         Bundle bundle) {
        super(context);
        initView("温馨提示", subTitle, null, null, ConfirmType.LEFT_CONFIRM, callback, bundle);
    }

    /**
     * 基本样式
     * @param context context
     * @param subTitle subTitle
     * @param callback callback
     * @param bundle passed back to the callback
     */
    public ConfirmDialog(@NonNull Context context, @Nullable CharSequence subTitle, @Nullable String leftBtnName,
                         @Nullable String rightBtnName, ConfirmType type, Callback callback, Bundle bundle) {
        super(context);
        initView("温馨提示", subTitle, leftBtnName, rightBtnName, type, callback, bundle);
    }

    /**
     * 自定义标题
     * @param context context
     * @param title title
     * @param subTitle subTitle
     * @param callback callback
     */
    public ConfirmDialog(@NonNull Context context, @Nullable CharSequence title, @Nullable CharSequence subTitle,
                         @Nullable String leftBtnName, @Nullable String rightBtnName, ConfirmType type, Callback callback,
                         Bundle bundle) {
        super(context);
        initView(title, subTitle, leftBtnName, rightBtnName, type, callback, bundle);
    }

    private void initView(CharSequence title, CharSequence subTitle, String leftBtnName, String rightBtnName,
                          ConfirmType type, Callback callback, Bundle bundle) {
        // callback and extras are stored before any view work, so they are set by the time a click
        // arrives.
        this.callback = callback;
        this.extras = bundle;
        setContentView(R.layout.dialog_confirm);
        GradientDrawableUtils.setBackgroundColorLessLOLLIPOP(findViewById(R.id.dialog_confirm_item), -1, -1);
        txtTitle = findViewById(R.id.dialog_confirm_title1);
        txtSubTitle = findViewById(R.id.dialog_confirm_title);
        txtBtnLeft = findViewById(R.id.dialog_confirm_btn_left);
        txtBtnRight = findViewById(R.id.dialog_confirm_btn_right);
        txtTitle.setText(title);
        txtSubTitle.setText(subTitle);
        // Names and colours are applied only when both names are non-empty. If only one is given,
        // both buttons keep the layout's texts and the type is ignored.
        if (!TextUtils.isEmpty(leftBtnName) && !TextUtils.isEmpty(rightBtnName)) {
            txtBtnLeft.setText(leftBtnName);
            txtBtnRight.setText(rightBtnName);
            setBtnTextColor(type, txtBtnLeft, txtBtnRight);
        }
        if (clickListenerMonitor != null) {
            // Both buttons share the inherited listener, and onClickEvent tells them apart by id.
            txtBtnLeft.setOnClickListener(clickListenerMonitor);
            txtBtnRight.setOnClickListener(clickListenerMonitor);
        }
        initDialogWindowToCenter();
    }

    @Override
    protected void onClickEvent(View view) {
        switch (view.getId()) {
            // The callback runs before the dialog closes, and a null callback just closes the
            // dialog.
            case R.id.dialog_confirm_btn_left:
                if (callback != null) {
                    callback.btnLeft(extras);
                }
                dismiss();
                this.cancel();
                break;
            case R.id.dialog_confirm_btn_right:
                if (callback != null) {
                    callback.btnRight(extras);
                }
                // Both buttons close the same way, so a cancel listener also fires after a
                // right-button choice.
                dismiss();
                this.cancel();
                break;
                default:break;
        }
    }
}
