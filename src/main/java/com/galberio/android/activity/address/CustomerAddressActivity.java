/*
 * Lets the user create a shipping address or edit and delete an existing one, and closes once the
 * server confirms. An AddressBean passed in the extras under LSG_CREATE_KEY switches the screen
 * into edit mode and prefills the form; otherwise the form starts empty. The region picker is fed
 * from a bundled JSON resource parsed into regionList, and its callback fills areaId, province,
 * city and area, which the save methods send along with the text fields. Save and delete go
 * through AddressPresenter, whose replies arrive in success or onError; a success posts an R_10002
 * event so the address list can reload before this screen finishes.
 */
package com.galberio.android.activity.address;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.reflect.TypeToken;
import com.galberio.android.R;
import com.galberio.android.activity.address.bean.AddressBean;
import com.galberio.android.activity.address.presenter.AddressPresenter;
import com.galberio.android.base.AllListView;
import com.galberio.android.base.BaseActivity;
import com.galberio.android.bean.EventBusBean;
import com.galberio.android.biz.BaseCallBack;
import com.galberio.android.utils.ConstantsUtil;
import com.galberio.android.utils.JsonPaserUitls;
import com.galberio.android.utils.KeybordUtil;
import com.galberio.android.utils.LoadingProcessUtil;
import com.galberio.android.utils.PermissionsUtil;
import com.galberio.android.utils.ToastUtil;
import com.galberio.android.utils.Util;
import com.galberio.android.view.SwitchButton;
import com.galberio.android.view.areacheck.bean.Region;
import com.galberio.android.view.areacheck.dialog.RegionPopWindow;
import com.galberio.android.view.dialog.BaseDialog;
import com.galberio.android.view.dialog.ConfirmDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加新收货地址，编辑地址
 */

@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public class CustomerAddressActivity extends BaseActivity implements AllListView {
    /**
     * Extras key for the AddressBean to edit; its presence alone selects edit mode in initView,
     * and SelectAddressActivity uses it when opening this screen for an existing row.
     */
    public static final String LSG_CREATE_KEY = "lsg_create_key";
    @BindView(R.id.lsg_address_name)
    protected EditText et_name;                   //联系人
    @BindView(R.id.lsg_address_phone)
    protected EditText et_phone;                  //联系人电话
    @BindView(R.id.lsg_province_layout)
    protected LinearLayout lyProvince;             //省份
    @BindView(R.id.lsg_address_province)
    protected TextView tvProvince;                 //省市区
    @BindView(R.id.lsg_address_code)
    protected TextView tvCode;                 //对应编码
    @BindView(R.id.lsg_address_detail)
    protected EditText et_detail;                 //详细地址
    @BindView(R.id.lsg_address_switch)
    protected SwitchButton switchButton;           //开关
    @BindView(R.id.lsg_address_save)
    protected TextView txtBtnSave;               //保存按钮

    /**
     * Stays null in create mode, which is how the save click chooses between saveNewAddress and
     * saveEditAddress.
     */
    private AddressBean addressBean;



    private int type;                     //标示 0：创建新地址  1：编辑地址
    private int isDefault = 0;            //0：不设置默认地址  1：设置默认地址

    /**
     * Taken from the bean in edit mode or copied from tvCode by the picker callback; isCheckAll
     * rejects the form while it is empty.
     */
    private String areaId;                //地址对应编码
    /**
     * Province, city and area are filled only by the picker callback, so in edit mode they stay
     * null until the user reopens the picker.
     */
    private String province;             //省
    private String city;                 //市
    private String area;                 //区
    private RegionPopWindow regionPopWindow;
    private AddressPresenter addressPresenter;
    /**
     * Parsed region tree; the two lists below are reused across picker openings and refilled from
     * its first entries each time.
     */
    private List<Region> regionList = new ArrayList<>();
    private List<Region.Children>  childList=new ArrayList<>();
    private List<Region.Children.ChildClass>  childClassLists=new ArrayList<>();


    @Override
    protected int getContentFragmentView() {
        return R.layout.activity_customer_address;
    }

    @Override
    protected void initView() {
        // Only the key's presence is checked before the value is cast to AddressBean; the right
        // action-bar image becomes a delete button only in edit mode.
        Bundle bIntent = getIntent().getExtras();
        if (bIntent != null && bIntent.containsKey(LSG_CREATE_KEY)) {
            type = 1;
            txtTitle.setText("编辑收货地址");
            addressBean = (AddressBean) bIntent.getSerializable(LSG_CREATE_KEY);
            imgBtnRight.setImageResource(R.mipmap.lsg_address_delete);
            imgBtnRight.setVisibility(View.VISIBLE);

            setAddress();
        } else {
            type = 0;
            txtTitle.setText("新增收货地址");
        }
    }

    /**
     * 设置传值过来的地址信息显示
     */
    private void setAddress() {
        areaId=addressBean.getAreaid();                    //地址信息对应唯一id
        et_name.setText(addressBean.getUsername());
        et_phone.setText(addressBean.getPhone());
        tvProvince.setText(addressBean.getAddressPro());   //省市区
        et_detail.setText(addressBean.getAddress());       //详细地址
        // Any value other than 1 counts as not default.
        if (addressBean.getIsDefault() == 1) {
            isDefault = 1;
            switchButton.setChecked(true);
        } else {
            isDefault = 0;
            switchButton.setChecked(false);
        }
    }

    @Override
    protected void initEvent() {
        initSwitch();

        // Region data is loaded at setup so regionList can be filled before the picker opens; if
        // parsing fails the list stays empty.
        getRegionData();

        addressPresenter = new AddressPresenter(this, this);
    }

    private void initSwitch() {
        switchButton.isChecked();
        switchButton.toggle();
        switchButton.toggle(false);
        switchButton.setShadowEffect(true);
        switchButton.setEnabled(true);
        switchButton.setEnableEffect(false);
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Checked maps to 1 and unchecked to 0, the value later sent as the isDefault
                // string.
                isDefault = isChecked ? 1 : 0;
                switchButton.setChecked(isChecked);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.lsg_address_book, R.id.lsg_province_layout, R.id.lsg_address_save})
    @Override
    protected void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.actionbar_title_imgbtn_right:
                showDelete();
                break;
            case R.id.lsg_address_book:
                getContacts();           //导入通讯录联系人
                break;
            case R.id.lsg_address_save:
                // Validation runs before the fields are read; at the first failing field a toast
                // is shown and nothing is sent.
                if (!isCheckAll()) return;                     //非空判断

                String name = et_name.getText().toString().trim();
                String phone = et_phone.getText().toString().trim();
                String address = tvProvince.getText().toString().trim();
                String detail = et_detail.getText().toString().trim();
                // addressBean is set only in edit mode, so it decides between adding and updating.
                if (addressBean == null) {
                    saveNewAddress(name, phone, address, detail);
                } else {
                    saveEditAddress(name, phone, address, detail);
                }
                break;
            case R.id.lsg_province_layout:
                getProvince();   //获取省、市、区信息
                break;
        }
    }

    /**
     *
     * 保存新地址信息
     * @param name    收货人
     * @param phone    收货人联系电话
     * @param address  省市区
     * @param detail    详细地址
     */
    private void saveNewAddress(String name, String phone, String address, String detail) {
        Map<String, String> map = new HashMap<>();
        map.put("username", name);
        map.put("phone", phone);
        map.put("province", province);
        map.put("city", city);
        map.put("area", area);
        map.put("addressPro", address);
        map.put("address", detail);
        map.put("areaid", areaId);
        // Concatenation turns the flag into "0" or "1" for the string map.
        map.put("isDefault", isDefault + "");
        addressPresenter.addAddress(map);
        // This loading dialog is closed later by onRefresh on success or by onError.
        LoadingProcessUtil.getInstance().showProcess(this, "正在保存...");
    }

    /**
     *
     * 编辑地址信息
     * @param name    收货人
     * @param phone    收货人联系电话
     * @param address  省市区
     * @param detail    详细地址
     */
    private void saveEditAddress(String name, String phone, String address, String detail) {
        Map<String, String> map = new HashMap<>();
        map.put("username", name);
        map.put("phone", phone);
        map.put("province", province);
        map.put("city", city);
        map.put("area", area);
        map.put("addressPro", address);
        map.put("address", detail);
        map.put("areaid", areaId);
        // Same fields as saveNewAddress plus the bean's id, which identifies the record to update.
        map.put("id", addressBean.getId());
        map.put("isDefault", isDefault + "");
        addressPresenter.editAddress(map);
        LoadingProcessUtil.getInstance().showProcess(this, "正在保存...");
    }

    /**
     *
     * 非空判断
     * @return 是否全部填写正确
     */
    private boolean isCheckAll() {
        String name = et_name.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "请输入收货姓名", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "请输入收货人联系电话", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!Util.isValidMobiNumber(phone)) {
            Toast.makeText(this, "请输入正确的收货人联系电话", Toast.LENGTH_SHORT).show();
            return false;
        }

        // The region is checked through areaId rather than the displayed text, because only the
        // picker callback or an edited bean sets it.
        if (TextUtils.isEmpty(areaId)) {
            Toast.makeText(this, "请选择省市区", Toast.LENGTH_SHORT).show();
            return false;
        }
        String detail = et_detail.getText().toString().trim();
        if (TextUtils.isEmpty(detail)) {
            Toast.makeText(this, "请输入详细地址", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 获取省、市、区 信息并显示
     */
    private void getProvince() {
        KeybordUtil.hidKeyBoard(CustomerAddressActivity.this);
       // Before each opening the city and district lists are reset to the first province's cities
       // and that first city's districts, so the picker starts on the first entries; with an empty
       // regionList they keep whatever they held before.
       if (regionList.size()!=0){
           List<Region.Children> childrenList = regionList.get(0).getChildren();
           childList.clear();
           childList.addAll(childrenList);

           if (childList.size()!=0){
               List<Region.Children.ChildClass> childClassList = childList.get(0).getChildren();
               // A first city without districts leaves childClassLists as it was.
               if (childClassList != null) {
                   childClassLists.clear();
                   childClassLists.addAll(childClassList);
               }
           }

       }


        // The popup writes the chosen names into tvProvince and the code into tvCode; the callback
        // then reads them back from those views.
        regionPopWindow = new RegionPopWindow(this, regionList, childList,childClassLists, tvProvince, tvCode, () -> {
            areaId = tvCode.getText().toString();
            // The popup text is expected to hold three comma-separated parts; for example "A,B,C"
            // gives province A, city B and area C and is redisplayed as "ABC", which is also the
            // addressPro value sent on save.
            String[] pros = tvProvince.getText().toString().split(",");
            province=pros[0];
            city=pros[1];
            area=pros[2];
            tvProvince.setText(pros[0] + pros[1] + pros[2]);
        });
        regionPopWindow.show(lyProvince);
    }

    /**
     * 获取联系人操作
     */
    private void getContacts() {
        // The contact picker opens only when PermissionsUtil reports the contacts permission;
        // request code 1001 matches the check in onActivityResult.
        if (PermissionsUtil.getInstance().getREAD_EXTERNAL_CONTACT(this)) {
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, 1001);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for request 1001 that carry data are handled; a result without data leaves
        // the name and phone fields unchanged.
        if (data != null && requestCode == 1001) {
            if (requestCode == 1001) {
                Uri uri = data.getData();
                String[] contacts = getPhoneContacts(uri);
                et_name.setText(contacts[0]);
                et_phone.setText(contacts[1]);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     *  获取通讯录手机联系人
     * @param uri 选中联系人的Uri
     * @return 姓名和电话号码
     */
    private String[] getPhoneContacts(Uri uri) {
        // Slot 0 receives the display name and slot 1 the first phone number; slot 1 stays null
        // when the contact has no number.
        String[] contact = new String[2];
        //得到ContentResolver对象
        ContentResolver cr = getContentResolver();
        //取得电话本中开始一项的光标
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            // Only the first row of the picked contact is read.
            cursor.moveToFirst();
            //取得联系人姓名
            int nameFieldColumnIndex = cursor
                    .getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFieldColumnIndex);
            //取得电话号码
            String ContactId = cursor.getString(cursor
                    .getColumnIndex(ContactsContract.Contacts._ID));
            Cursor phone = cr.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "="
                            + ContactId, null, null);
            if (phone != null) {
                if (phone.moveToFirst()) {
                    contact[1] = phone.getString(phone
                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                phone.close();
            }
            cursor.close();
        } else {
            return null;
        }
        return contact;
    }


    /**
     * 获取本地地区文件数据
     */
    private void getRegionData() {
        // Guava's TypeToken captures the generic List<Region> type for the parser, which plain
        // List.class could not express.
        Type responseType = new TypeToken<List<Region>>() {
        }.getType();
        JsonPaserUitls.getInstance().parserRegionJson(this, R.raw.duihuan, responseType, new BaseCallBack() {
            @Override
            public void success(Object data) {
                List<Region> regions= (List<Region>) data;
                // Results are appended to regionList, which getProvince reads; a failure is
                // ignored and leaves the list as it was.
                regionList.addAll(regions);
            }
            @Override
            public void failed(int errorCode, String data) {
            }
        });
    }

    /**
     * 确认删除地址弹出框
     */
    private void showDelete() {
        // Only the right button deletes; the left button does nothing here.
        new ConfirmDialog(this, "是否确认删除该收货地址？", new BaseDialog.Callback() {
            @Override
            public void btnLeft(Bundle b) {

            }

            @Override
            public void btnRight(Bundle b) {
                // Deletion uses the edited bean's id; the loading dialog is closed by onRefresh or
                // onError.
                addressPresenter.deleteAddress(addressBean.getId());
                LoadingProcessUtil.getInstance().showProcess(CustomerAddressActivity.this, "正在删除...");
            }
        }).show();
    }

    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        // This screen shows no list, so no layout manager is supplied.
        return null;
    }

    @Override
    public void success(String data, int flag) {
        // Flags 101 and 102 both show the saved message and 103 the deleted one; any other flag is
        // ignored and leaves the loading dialog open.
        switch (flag) {
            case 101:
            case 102:
                ToastUtil.showToastShort("保存成功");
                onRefresh();
                break;
            case 103:
                ToastUtil.showToastShort("删除成功");
                onRefresh();
                break;
        }
    }

    /**
     * 保存成功后刷新地址列表以及关闭当前页面
     */
    private void onRefresh() {
        LoadingProcessUtil.getInstance().closeProcess();
        // R_10002 is the event SelectAddressActivity listens for to reload its list; it is posted
        // before finish so the list refreshes behind this screen.
        EventBus.getDefault().post(new EventBusBean(ConstantsUtil.R_10002));
        finish();
    }

    @Override
    public void onError(String msg, int flag) {
        // On failure the screen stays open with the form intact so the user can retry.
        ToastUtil.showToastShort(msg);
        LoadingProcessUtil.getInstance().closeProcess();
    }
}
