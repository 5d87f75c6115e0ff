/*
 * Shows the agreement dialog from a fixed layout with cancel and agree buttons, and it cannot be
 * cancelled by back press or outside touch. Either button closes it, and only the cancel button
 * also notifies the callback.
 */
package com.galberio.android.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.galberio.android.R;

/**
 * 用户协议弹框：同意后关闭，不同意时回调 cancelProtocol
 */
public class ProtocolDialog extends BaseDialog {
    private final ProtocolCallback protocolCallback;

    public interface ProtocolCallback {
        void cancelProtocol();
    }

    /**
     * @param content 未用，显示布局中的协议内容
     */
    public ProtocolDialog(@NonNull Context context, ProtocolCallback protocolCallback, CharSequence content) {
        super(context);
        this.protocolCallback = protocolCallback;
        setContentView(R.layout.dialog_protocol);
        // Both buttons share the inherited clickListenerMonitor; onClickEvent below tells them
        // apart by view id.
        findViewById(R.id.dialog_protocol_cancel).setOnClickListener(clickListenerMonitor);
        findViewById(R.id.dialog_protocol_agree).setOnClickListener(clickListenerMonitor);
        initDialogWindowToCenter();
        // 必须选择同意或不同意
        setCancelable(false);
    }

    @Override
    protected void onClickEvent(View view) {
        // Dismisses before calling back, so the callback runs with the dialog already closed; a
        // null callback is allowed.
        dismiss();
        if (view.getId() == R.id.dialog_protocol_cancel && protocolCallback != null) {
            protocolCallback.cancelProtocol();
        }
    }
}
