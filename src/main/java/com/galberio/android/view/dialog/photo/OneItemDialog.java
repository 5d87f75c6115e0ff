/*
 * Shows a list in a dialog anchored to the bottom of the screen, with one row per item's
 * toString() and a cancel button. Each showDialog call builds a new Dialog and keeps only the
 * latest one in the field, which is the one disMiss closes.
 */
package com.galberio.android.view.dialog.photo;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.galberio.android.R;

import java.util.List;

/**
 * 底部弹出的单列选择框，每行显示 bean 的 toString()
 */
public class OneItemDialog<T> {
    private Dialog dialog;

    public void showDialog(Context context, List<T> list, AdapterView.OnItemClickListener listener) {
        dialog = new Dialog(context, R.style.dialog_style);
        dialog.setContentView(R.layout.dialog_one_item);
        ListView listView = dialog.findViewById(R.id.dialog_one_item_list);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, list));
        // Row taps go straight to the caller's listener and do not close the dialog, so the caller
        // calls disMiss when done.
        listView.setOnItemClickListener(listener);
        dialog.findViewById(R.id.dialog_one_item_cancel).setOnClickListener(v -> disMiss());
        Window window = dialog.getWindow();
        // If getWindow returns null, the dialog shows without the bottom placement, full width and
        // animation.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.dialog_bottom_in);
        }
        // Touching outside the dialog also closes it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public void disMiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
