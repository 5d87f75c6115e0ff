/*
 * Screen for entering a return shipment's tracking number. Tapping the company field builds a
 * fixed list of six courier names and shows it in a single-choice dialog. Choosing a row dismisses
 * the dialog and writes that name into the company field.
 */
package com.galberio.android.activity.mine;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galberio.android.R;
import com.galberio.android.activity.mine.bean.LogisticsBean;
import com.galberio.android.base.BaseActivity;
import com.galberio.android.utils.ToastUtil;
import com.galberio.android.view.dialog.photo.OneItemDialog;

import java.util.ArrayList;
import java.util.List;

public class WriteLogisticsActivity extends BaseActivity{

    @BindView(R.id.write_logistics_name)
    protected TextView tv_name;

    @BindView(R.id.write_logistics_phone)
    protected TextView tv_phone;

    @BindView(R.id.write_logistics_info)
    protected TextView tv_info;

    @BindView(R.id.write_logistics_company)
    protected TextView tv_company;

    @BindView(R.id.write_logistics_number)
    protected EditText et_number;

    @Override
    protected int getContentFragmentView() {
        return R.layout.activity_write_logistics;
    }

    @Override
    protected void initView() {
        txtTitle.setText("填写物流单号");
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.write_logistics_company,R.id.write_logistics_submit})
    @Override
    protected void onClickEvent(View v) {
        switch (v.getId()){
            case R.id.write_logistics_company:
                showExpress(getList());
                break;
            case R.id.write_logistics_submit:
                break;
        }
    }
    /**
     * Builds a new list on every call, in the order the entries are added; the dialog's click
     * position indexes straight into this list.
     */
    private List<LogisticsBean> getList(){
        List<LogisticsBean> list = new ArrayList<>();
        LogisticsBean bean = new LogisticsBean();
        bean.setName("顺丰快递");
        LogisticsBean bean2 = new LogisticsBean();
        bean2.setName("申通快递");
        LogisticsBean bean3 = new LogisticsBean();
        bean3.setName("圆通快递");
        LogisticsBean bean4 = new LogisticsBean();
        bean4.setName("百事快递");
        LogisticsBean bean5 = new LogisticsBean();
        bean5.setName("菜鸟快递");
        LogisticsBean bean6 = new LogisticsBean();
        bean6.setName("邮政快递");
        list.add(bean);
        list.add(bean2);
        list.add(bean3);
        list.add(bean4);
        list.add(bean5);
        list.add(bean6);

        return  list;

    }
    private void showExpress(final List<LogisticsBean> currentPl){
        // A null or empty list shows a short toast and returns without opening a dialog.
        if (currentPl == null || currentPl.size()<1){
            ToastUtil.showToastShort("物流数据为空");
            return;
        }
        // Declared final so the item listener can reach the dialog to dismiss it.
        final OneItemDialog one = new OneItemDialog<LogisticsBean>();
        one.showDialog(this, currentPl, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Dismisses first, then reads the chosen bean by the clicked position, so the
                // dialog rows must map one-to-one onto currentPl.
                one.disMiss();
                String eName = currentPl.get(position).getName();
                tv_company.setText(eName);
            }
        });
    }
}
