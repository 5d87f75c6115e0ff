/*
 * Shows and hides one loading dialog through a lazily created singleton. Each showProcess call
 * first closes any existing dialog, then builds a new one on the given context, showing either a
 * loading image alone or a loading image with a message. closeProcess dismisses the dialog and
 * drops the reference, and isShow reports whether it is on screen.
 */
package com.galberio.android.utils;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.galberio.android.R;

/**
 * description: 数据加载圈 单例模式
 */
public class LoadingProcessUtil {
    /**
     * volatile so that the double-checked lock in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile LoadingProcessUtil instance = null;

    /**
     * The only dialog; it keeps the context it was built with until closeProcess clears it.
     */
    private MTHProgressDialog progressDialog;

    private LoadingProcessUtil() {
    }

    public static LoadingProcessUtil getInstance() {
        if (instance == null) {
            synchronized (LoadingProcessUtil.class) {
                if (instance == null) {
                    instance = new LoadingProcessUtil();
                }
            }
        }
        return instance;
    }

    public void showProcess(Context context) {
        if (context == null) {
            return;
        }
        // closeProcess sets the field to null, so the branch below always runs and every call
        // builds a fresh dialog on the current context.
        closeProcess();
        if (progressDialog == null) {
            progressDialog = new MTHProgressDialog(context, R.style.MyDialogStyleBottom);
            progressDialog.setContentView(R.layout.loading_layout);
            ImageView img = progressDialog.findViewById(R.id.loading_layout_iv);
            GlideImageUtil.loadImage(img, R.drawable.lsg_loading);
            // Touches outside the dialog do not dismiss it.
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }

    public void showProcess(Context context, String msg) {
        if (context == null) {
            return;
        }
        closeProcess();
        if (progressDialog == null) {
            progressDialog = new MTHProgressDialog(context, R.style.MyDialogStyleBottom);
            progressDialog.setContentView(R.layout.loading_layout_msg);
            GradientDrawableUtils.setBackgroundColorLessLOLLIPOP(progressDialog.findViewById(R.id.loading_layout_msg_item), -1, -1);
            ImageView img = progressDialog.findViewById(R.id.loading_layout_msg_pic);
            GlideImageUtil.loadImage(img, R.drawable.loading);

            TextView title = progressDialog.findViewById(R.id.loading_layout_msg_txt);
            // msg is applied only when the dialog is built, which here happens on every call.
            title.setText(msg);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();
    }


    public void closeProcess() {
        if (progressDialog != null) {
            // The field is set to null after dismiss and cancel, so isShow returns false and the
            // next show starts fresh.
            progressDialog.dismiss();
            progressDialog.cancel();
            progressDialog = null;
        }
    }

    public boolean isShow() {
        if (progressDialog != null && progressDialog.isShowing()) {
            return true;
        } else {
            return false;
        }
    }
}
