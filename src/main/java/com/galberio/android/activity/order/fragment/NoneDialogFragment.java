/*
 * Shows a bottom-anchored dialog listing the ItemCart entries passed in the "data" argument, for
 * the ConfirmOrderActivity it is attached to. getInstance stores the list; onCreateDialog inflates
 * and binds the layout, fills the ListView through initData, then sizes the window to the list.
 * The close button or onDestroy dismisses the dialog.
 */
package com.galberio.android.activity.order.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galberio.android.R;
import com.galberio.android.activity.cart.bean.ItemCart;
import com.galberio.android.activity.order.ConfirmOrderActivity;
import com.galberio.android.activity.order.adapter.NoneGoodsAdapter;

import java.util.ArrayList;
import java.util.List;

public class NoneDialogFragment extends DialogFragment implements View.OnClickListener {
    @BindView(R.id.dialog_none_list)
    protected ListView listView;

    private ConfirmOrderActivity activity;
    private Dialog mDialog;
    private List<ItemCart> mList;

    public static NoneDialogFragment getInstance(ArrayList<ItemCart> list) {
        NoneDialogFragment noneDialogFragment = new NoneDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", list);
        noneDialogFragment.setArguments(bundle);
        return noneDialogFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a ConfirmOrderActivity; attaching to any other activity
        // throws ClassCastException.
        activity = (ConfirmOrderActivity) context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        mDialog = new Dialog(getActivity(), R.style.bran_online_supervise_dialog);
        View view = inflater.inflate(R.layout.fragment_none_dialog, null);
        // Binding must come before initData, which sets the adapter on listView.
        ButterKnife.bind(this, view);
        mDialog.setContentView(view);
        initData();
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // 设置宽度
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Four or more items get a fixed height from space_size_450 so the list scrolls within it:
        // three items wrap their content, four take the fixed height. A null list also wraps.
        if (mList != null && mList.size() >= 4) {
            float height = getResources().getDimension(R.dimen.space_size_450);
            lp.height = (int) height;
        } else {
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        dialogWindow.setAttributes(lp);
        return mDialog;
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments mList stays null and no adapter is set, leaving the list empty;
            // the cast is unchecked and relies on getInstance having stored an ArrayList of
            // ItemCart.
            mList = (ArrayList<ItemCart>) bundle.getSerializable("data");
            NoneGoodsAdapter adapter = new NoneGoodsAdapter(getActivity(), mList);
            listView.setAdapter(adapter);
        }
    }

    @OnClick(R.id.dialog_none_close)
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.dialog_none_close) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Setting mDialog to null after dismissing makes a repeated onDestroy skip this block.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog.cancel();
            mDialog = null;
        }
    }
}
