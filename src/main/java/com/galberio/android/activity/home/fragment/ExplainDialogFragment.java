/*
 * Shows a bottom-anchored, full-width dialog that lists three fixed service notes. onCreateDialog
 * inflates the layout, binds the list and close button through ButterKnife, fills the list through
 * initData, and then positions the window. The host must be a GoodsDetailActivity, because
 * onAttach casts the context to it. The close button and onDestroy both dismiss the same stored
 * Dialog.
 */
package com.galberio.android.activity.home.fragment;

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
import com.galberio.android.activity.home.GoodsDetailActivity;
import com.galberio.android.activity.home.adapter.ExplainAdapter;
import com.galberio.android.activity.home.bean.IntroduceBean;

import java.util.ArrayList;
import java.util.List;

public class ExplainDialogFragment extends DialogFragment implements View.OnClickListener {
    @BindView(R.id.dialog_explain_list)
    protected ListView listView;
    private Dialog mDialog;
    private GoodsDetailActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the fragment is attached to any other host.
        activity = (GoodsDetailActivity) context;
    }

    /**
     * Factory that sets an empty argument Bundle, so getArguments() returns non-null later.
     */
    public static ExplainDialogFragment getInstance() {
        ExplainDialogFragment dialog = new ExplainDialogFragment();
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // The dialog is kept in mDialog so that onClick and onDestroy can dismiss it later.
        mDialog = new Dialog(getActivity(), R.style.bran_online_supervise_dialog);
        View view = inflater.inflate(R.layout.fragment_exolain_dialog, null);
        // Binding must come before initData(), because showExplainList() fills listView, which is
        // only set here.
        ButterKnife.bind(this, view);
        mDialog.setContentView(view);
        initData();
        //在底部
        Window dialogWindow = mDialog.getWindow();
        // Edits to these attributes take effect only once they are written back with
        // setAttributes.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;  //设置对话框位置
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //宽度充满
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        return mDialog;
    }

    private void initData(){
        showExplainList();
    }
    private void showExplainList() {
        // The entries are rebuilt in code each time the dialog is created; none of them come from
        // arguments or the host activity.
        List<IntroduceBean> list = new ArrayList<>();
        IntroduceBean genuine = new IntroduceBean();genuine.setName("正品保障");genuine.setValue("示例网店100%正品保证，请您放心购买");
        IntroduceBean noRefund = new IntroduceBean();noRefund.setName("不支持七天无理由退款");noRefund.setValue("本商品为跨境商品，不支持7天无理由退款");
        IntroduceBean freeShipping = new IntroduceBean();freeShipping.setName("顺丰包邮");freeShipping.setValue("本商品使用顺丰快递，免运费");
        list.add(genuine); list.add(noRefund); list.add(freeShipping);
        ExplainAdapter adapter = new ExplainAdapter(getActivity(),list);
        listView.setAdapter(adapter);

    }


    /**
     * ButterKnife.bind routes taps on the close view here; the id check stops other views passed
     * to this listener from closing the dialog.
     */
    @OnClick(R.id.dialog_explain_close)
    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.dialog_explain_close){
            mDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The null check covers a fragment destroyed before onCreateDialog ran; clearing the field
        // drops the reference to the dialog and its view.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog.cancel();
            mDialog = null;
        }
    }
}
