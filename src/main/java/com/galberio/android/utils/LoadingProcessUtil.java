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
     * volatile is required for the double-checked locking in getInstance() to publish a fully
     * built instance.
     */
    private static volatile LoadingProcessUtil instance = null;

    private MTHProgressDialog materialDialog;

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
        // Closing first means the null check below always passes, so each call builds a new dialog
        // for the given context and message.
        closeProcess();
        if (materialDialog == null) {
            // The dialog holds context, so it stays referenced until closeProcess() clears it.
            materialDialog = new MTHProgressDialog(context, R.style.MyDialogStyleBottom);
            materialDialog.setContentView(R.layout.loading_layout);
            ImageView img = materialDialog.findViewById(R.id.loading_layout_iv);
            GlideImageUtil.loadImage(img, R.drawable.lsg_loading);
            materialDialog.setCanceledOnTouchOutside(false);
        }
        materialDialog.show();
    }

    public void showProcess(Context context, String msg) {
        if (context == null) {
            return;
        }
        closeProcess();
        if (materialDialog == null) {
            materialDialog = new MTHProgressDialog(context, R.style.MyDialogStyleBottom);
            materialDialog.setContentView(R.layout.loading_layout_msg);
            GradientDrawableUtils.setBackgroundColorLessLOLLIPOP(materialDialog.findViewById(R.id.loading_layout_msg_item), -1, -1);
            ImageView img = materialDialog.findViewById(R.id.loading_layout_msg_pic);
            GlideImageUtil.loadImage(img, R.drawable.loading);

            TextView title = materialDialog.findViewById(R.id.loading_layout_msg_txt);
            title.setText(msg);
            // Outside taps do not dismiss the dialog; only closeProcess() does.
            materialDialog.setCanceledOnTouchOutside(false);
        }
        materialDialog.show();
    }


    public void closeProcess() {
        if (materialDialog != null) {
            // dismiss() hides the dialog, and cancel() also triggers any cancel listener before
            // the reference is dropped.
            materialDialog.dismiss();
            materialDialog.cancel();
            materialDialog = null;
        }
    }

    public boolean isShow() {
        if (materialDialog != null && materialDialog.isShowing()) {
            return true;
        } else {
            return false;
        }
    }
}
