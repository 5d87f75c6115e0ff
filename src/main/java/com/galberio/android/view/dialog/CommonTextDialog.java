/*
 * Single-button dialog that shows a title and a text body, centred, and closes when its button is
 * clicked.
 */
package com.galberio.android.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.galberio.android.R;
import com.galberio.android.utils.GradientDrawableUtils;

public class CommonTextDialog extends BaseDialog {
    private TextView txtBtn;
    private TextView txtTitle;
    private TextView txtShow;

    private String tvTitle;
    private String tvContent;

    /**
     * With this constructor, title and content stay null, so both text views are set to null.
     */
    public CommonTextDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    public CommonTextDialog(@NonNull Context context, String title, String content) {
        super(context);
        tvTitle = title;
        tvContent = content;
        initView();
    }

    private void initView() {
        // The content view must be set before the findViewById calls below.
        setContentView(R.layout.dialog_text_common);
        GradientDrawableUtils.setBackgroundColorLessLOLLIPOP(findViewById(R.id.dialog_sign_item), -1, -1);
        txtBtn = findViewById(R.id.dialog_text_btn);
        txtTitle = findViewById(R.id.dialog_text_title);
        txtShow = findViewById(R.id.dialog_text_show);
        txtTitle.setText(tvTitle);
        txtShow.setText(tvContent);
        if (clickListenerMonitor != null) {
            txtBtn.setOnClickListener(clickListenerMonitor);
        }
        initDialogWindowToCenter();
    }

    @Override
    protected void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.dialog_text_btn:
                // dismiss() hides the dialog, and cancel() also notifies any cancel listener.
                dismiss();
                this.cancel();
                break;
            default:
                break;
        }
    }
}
