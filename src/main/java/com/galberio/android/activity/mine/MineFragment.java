/*
 * Shows the logged-in user's name, phone, avatar and four counters in a header. Below it are
 * shortcut buttons for settings, profile, collections, history and six order-list tabs, plus a
 * grid of extra entries. Setup runs through findViews, which sizes the header, init, which builds
 * the grid entries and adapter, and initEvent, which creates the presenter. loadData then asks
 * UserPresenter for the user info each time the fragment resumes, but only when BApplication
 * reports a login. The reply comes back through the AllView callbacks: success with flag 100
 * parses the JSON into UserInfo and fills the header, while onError only closes the loading
 * dialog.
 */
package com.galberio.android.activity.mine;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galberio.android.R;
import com.galberio.android.activity.address.SelectAddressActivity;
import com.galberio.android.activity.login.bean.UserInfo;
import com.galberio.android.activity.mine.adapter.MineListAdapter;
import com.galberio.android.activity.mine.bean.MyMineBean;
import com.galberio.android.activity.mine.presenter.UserPresenter;
import com.galberio.android.activity.order.MyOrderActivity;
import com.galberio.android.application.BApplication;
import com.galberio.android.base.AllView;
import com.galberio.android.base.BaseFragment;
import com.galberio.android.utils.GlideImageUtil;
import com.galberio.android.utils.ImmersionBars;
import com.galberio.android.utils.IntentUtil;
import com.galberio.android.utils.JsonUtil;
import com.galberio.android.utils.LoadingProcessUtil;
import com.galberio.android.utils.StringUtil;
import com.galberio.android.view.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的模块
 */
public class MineFragment extends BaseFragment implements AllView {
    @BindView(R.id.mine_top_layout)
    protected RelativeLayout top_layout;
    @BindView(R.id.mine_head_icon)
    protected ImageView head_icon;
    @BindView(R.id.lsg_mine_nick)
    protected TextView tv_nick;
    @BindView(R.id.lsg_mine_phone)
    protected TextView tv_phone;
    @BindView(R.id.mine_attention_num)
    protected TextView attention_num;
    @BindView(R.id.mine_collect_num)
    protected TextView collect_num;
    @BindView(R.id.mine_history_num)
    protected TextView history_num;
    @BindView(R.id.mine_ticket_num)
    protected TextView ticket_num;

    @BindView(R.id.lsg_mine_grid)
    protected MyGridView gridView;

    private List<MyMineBean> mList;
    private MineListAdapter listAdapter;
    private UserPresenter userPresenter;

    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        Bundle bdl = new Bundle();
        fragment.setArguments(bdl);
        return fragment;
    }

    @Override
    public int setView() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void findViews(View view) {
        ImmersionBars.getInstance().setStatusBarHeight(getActivity(), view.findViewById(R.id.lsg_mine_bar_h));

        // Must run after view binding, because top_layout is read here. For example, a status bar
        // of 72 px plus a dimension of 330.5 px gives 72 + 330 = 402 px.
        ViewGroup.LayoutParams params = top_layout.getLayoutParams();
        // Header height is the status bar height plus a fixed dimension, whose cast truncates the
        // float.
        params.height = ImmersionBars.getInstance().getStatusBarHeight(getActivity()) + (int) getResources().getDimension(R.dimen.space_size_220);
        top_layout.setLayoutParams(params);
    }

    @Override
    protected void init() {
        gridView.setOnItemClickListener(new MyItemClickListener());
        // The tag set on each bean, not its grid position, decides what a tap does in onClickType.
        mList = new ArrayList<>();
        MyMineBean bean1 = new MyMineBean();
        bean1.setTag(1);
        bean1.setName("酒店订单");
        bean1.setIcon(R.mipmap.mine_hotel_img);
        MyMineBean bean2 = new MyMineBean();
        bean2.setTag(2);
        bean2.setName("旅游订单");
        bean2.setIcon(R.mipmap.mine_travel_img);
        MyMineBean bean3 = new MyMineBean();
        bean3.setTag(3);
        bean3.setName("我的地址");
        bean3.setIcon(R.mipmap.mine_address_img);
        MyMineBean bean4 = new MyMineBean();
        bean4.setTag(4);
        bean4.setName("我的邀请");
        bean4.setIcon(R.mipmap.mine_invite_img);
        MyMineBean bean5 = new MyMineBean();
        bean5.setTag(5);
        bean5.setName("我的会员");
        bean5.setIcon(R.mipmap.mine_member_img);
        MyMineBean bean6 = new MyMineBean();
        bean6.setTag(6);
        bean6.setName("我的积分");
        bean6.setIcon(R.mipmap.mine_integral_img);
        MyMineBean bean7 = new MyMineBean();
        bean7.setTag(7);
        bean7.setName("联系客服");
        bean7.setIcon(R.mipmap.mine_call_img);

        // The grid shows mList in this order: position 0 is the address entry (tag 3) and position
        // 1 is the contact entry (tag 7), the two tags onClickType acts on.
        mList.add(bean3);
        mList.add(bean7);

        showAdapter();
    }

    public void showAdapter() {
        // The adapter is created and attached only once. Later calls reuse it, hand it the current
        // mList and refresh the grid.
        if (listAdapter == null) {
            listAdapter = new MineListAdapter(getContext(), mList);
            gridView.setAdapter(listAdapter);
        }
        listAdapter.setMineList(mList);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initEvent() {
        // loadData dereferences userPresenter, so this must run before the first loadData or
        // onResume while a user is logged in.
        userPresenter = new UserPresenter(getActivity(), this);

    }

    @Override
    protected void loadData() {
        // Logged-out users skip the request, and the header keeps whatever it showed before. The
        // request carries an empty parameter map.
        if (BApplication.getInstance().isLogin()) {
            Map<String, String> map = new HashMap<>();
            userPresenter.getUserInfo(map);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the header counters after returning from any screen
        // opened from here, such as collections or history.
        loadData();
    }

    @OnClick({R.id.lsg_mine_setting, R.id.lsg_mine_msg,
            R.id.mine_user_layout, R.id.mine_attention_layout, R.id.mine_collect_layout,
            R.id.mine_history_layout, R.id.mine_ticket_layout, R.id.mine_look_vip,
            R.id.mine_order_look_layout, R.id.mine_order_dfk_layout, R.id.mine_order_dfh_layout,
            R.id.mine_order_dsh_layout, R.id.mine_order_dpj_layout, R.id.mine_order_zsh_layout
    })
    protected void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.lsg_mine_setting:
                IntentUtil.gotoActivity(getActivity(), SettingActivity.class);
                break;
            case R.id.lsg_mine_msg:

                break;
            case R.id.mine_user_layout:
                IntentUtil.gotoActivity(getActivity(), UserCenterActivity.class);
                break;

            case R.id.mine_attention_layout:

                break;
            case R.id.mine_collect_layout:
                IntentUtil.gotoActivity(getActivity(), MyCollectActivity.class);
                break;
            case R.id.mine_history_layout:
                IntentUtil.gotoActivity(getActivity(), BrowseHistoryActivity.class);
                break;
            case R.id.mine_ticket_layout:

                break;
            case R.id.mine_look_vip:

                break;
            // Each order shortcut opens MyOrderActivity with a fixed tab index from 0 to 5. The
            // dfk layout, for example, passes 1.
            case R.id.mine_order_look_layout:
                goOrderList(0);
                break;
            case R.id.mine_order_dfk_layout:
                goOrderList(1);
                break;
            case R.id.mine_order_dfh_layout:
                goOrderList(2);
                break;
            case R.id.mine_order_dsh_layout:
                goOrderList(3);
                break;
            case R.id.mine_order_dpj_layout:
                goOrderList(4);
                break;
            case R.id.mine_order_zsh_layout:
                goOrderList(5);
                break;
            default:
                break;
        }
    }

    private void goOrderList(int page) {
        Bundle bundle = new Bundle();
        // The index travels in the bundle under "check_page_key", so the receiving screen must
        // read it under the same key.
        bundle.putInt("check_page_key", page);
        IntentUtil.gotoActivity(getContext(), MyOrderActivity.class, bundle);
    }

    /**
     * 我的功能
     */
    public class MyItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // Guards against an empty list. The position i indexes mList directly, so the adapter
            // must show mList in the same order; tapping position 1 gives bean7 with tag 7, which
            // places the call.
            if (mList == null || mList.size() == 0) {
                return;
            }
            int tag = mList.get(i).getTag();
            onClickType(tag);
        }
    }

    private void onClickType(int tag) {
        // Only tags 3 and 7 have actions: 3 opens SelectAddressActivity and 7 hands a fixed number
        // to IntentUtil.call. Any other tag does nothing.
        switch (tag) {
            case 3:
                IntentUtil.gotoActivity(getActivity(), SelectAddressActivity.class);
                break;
            case 7:
                IntentUtil.call(getActivity(), "0123 456 78900");
                break;
            default:

                break;
        }
    }

    @Override
    protected FragmentActivity getFragmentActivity() {
        // Gives BaseFragment the hosting activity. getActivity returns null while the fragment is
        // detached.
        return getActivity();
    }

    @Override
    public void success(String data, int flag) {
        // Only flag 100 is treated as the user-info reply; any other success is ignored.
        if (flag == 100) {
            showUserInfo(data);
        }
    }

    @Override
    public void onError(String msgInfo, int flag) {
        // No message is shown here, so a failed user-info load leaves the header unchanged without
        // telling the user.
        LoadingProcessUtil.getInstance().closeProcess();
    }

    private void showUserInfo(String data) {
        UserInfo info = JsonUtil.parseJsonToBean(data, UserInfo.class);
        // A null parse result leaves the whole header untouched.
        if (info != null) {
            // Falls back to the username when the nickname is null or empty.
            tv_nick.setText(TextUtils.isEmpty(info.getNickName()) ? info.getUsername() : info.getNickName());
            tv_phone.setText(StringUtil.getHintPhone(info.getPhone()));
            GlideImageUtil.loadHeadImg(head_icon, info.getHeadPic());
            // Prefixing "" makes each count a string, so TextView.setText treats it as text rather
            // than as a string-resource id.
            attention_num.setText("" + info.getFollowNum());
            collect_num.setText("" + info.getFavNum());
            history_num.setText("" + info.getHistoryNum());
            ticket_num.setText("" + info.getRedPacketNum());
        }
    }
}
