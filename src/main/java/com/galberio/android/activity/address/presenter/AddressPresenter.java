/*
 * Drives the paged address list and the address edits for an AllListView. Requests go to an
 * AddressModel whose AddressModelCallback parses code 100 into AddressBean rows and appends them
 * to arrayList. Every result code is forwarded to the view while one is attached.
 * ScrollListenerMonitor, built on the view's LinearLayoutManager, asks for further pages by
 * raising page. requestAddressList creates arrayList, so it has to run before any list response
 * arrives.
 */
package com.galberio.android.activity.address.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galberio.android.activity.address.adapter.AddressAdapter;
import com.galberio.android.activity.address.bean.AddressBean;
import com.galberio.android.activity.address.model.AddressModel;
import com.galberio.android.base.AllListView;
import com.galberio.android.base.BasePresenter;
import com.galberio.android.view.ScrollListenerMonitor;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AddressPresenter implements BasePresenter<AllListView> {


    private AddressModel addressModel;


    private Context context;
    /**
     * Holds the rows from every page loaded since the last requestAddressList. It is null until
     * that first call.
     */
    private ArrayList<AddressBean> arrayList;

    private AllListView addressView;
    /**
     * 1-based page number sent as pageNum. size is the page length, 10, sent as pageSize and used
     * to judge whether a page was full.
     */
    private int page = 1;
    private int size = 10;
    private ScrollListenerMonitor scrollListenerMonitor;

    public AddressPresenter(Context context, AllListView addressView) {
        this.context = context;
        this.addressView = addressView;
        addressModel = new AddressModel(context, new AddressModelCallback());
        // The view must already be non-null here, because its layout manager is read during
        // construction.
        scrollListenerMonitor = new ScrollListenerMonitor(addressView.getLinearLayoutManager(), new ScrollListenerMonitorCallback());
    }

    private class ScrollListenerMonitorCallback implements ScrollListenerMonitor.Callback {

        @Override
        public void loadNextPage() {
            // page is raised before the request, so the first scroll-triggered load after a reset
            // sends pageNum 2.
            page++;
            requestAddressListMore();
        }
    }


    /**
     * Starts over from page 1 with an emptied list. The same list object is kept, so a reference
     * taken through getArrayList stays valid.
     */
    public void requestAddressList() {
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        } else {
            arrayList.clear();
        }
        page = 1;

        requestAddressListMore();
    }


    /**
     * Sends the current page and size as decimal strings, for example pageNum "3" and pageSize
     * "10". The reply comes back to AddressModelCallback as code 100.
     */
    private void requestAddressListMore() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", page + "");
        map.put("pageSize", size + "");
        addressModel.addressList(map);
    }


    public void addAddress(Map<String, String> map) {
        addressModel.addAddress(map);
    }

    public void editAddress(Map<String, String> map) {
        addressModel.editAddress(map);
    }


    public void deleteAddress(String id) {
        addressModel.deleteAddress(id);
    }

    public void defaultAddress(String id, int index) {
        addressModel.defaultAddress(id, index);
    }


    public ScrollListenerMonitor getScrollListenerMonitor() {
        return scrollListenerMonitor;
    }

    /**
     * Returns the live list, not a copy. It is null before requestAddressList has run.
     */
    public ArrayList<AddressBean> getArrayList() {
        return arrayList;
    }

    @Override
    public void onAttachView(AllListView view) {
        this.addressView = view;
    }

    @Override
    public void onDetachView() {
        this.addressView = null;
    }

    @Override
    public boolean isViewAttached() {
        return addressView != null;
    }


    /**
     * Parses a JSON array into AddressBean objects and tags each one with the address row type
     * that AddressAdapter uses. Gson can return null, for example for empty input, and that null
     * is returned as is.
     */
    public ArrayList<AddressBean> dataConvert(String data) {
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<AddressBean>>() {
        }.getType();
        ArrayList<AddressBean> list = gson.fromJson(data, type);
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setItemViewType(AddressAdapter.NB_ITEM_VIEW_TYPE_ADDRESS);
            }
        }
        return list;
    }


    private class AddressModelCallback implements AddressModel.Callback {

        @Override
        public void onSuccess(String data, int what) {
            switch (what) {
                case 100: {
                    // Parsed rows are appended to the rows from earlier pages, not substituted for
                    // them.
                    ArrayList<AddressBean> addressBeans = dataConvert(data);
                    if (addressBeans != null) {
                        arrayList.addAll(addressBeans);
                    }
                    // With size 10, a page of 4 rows calls setLoadingMore(true), while a full page
                    // of 10 rows calls setLoadingMore(false). A null parse also takes the false
                    // branch.
                    if (addressBeans != null && addressBeans.size() < size) {
                        scrollListenerMonitor.setLoadingMore(true);
                    } else {
                        scrollListenerMonitor.setLoadingMore(false);
                    }
                    // Every response reaches the view only while one is attached.
                    if (isViewAttached()) {
                        addressView.success(data, 100);
                    }
                }
                break;
                // Codes 101 to 104 carry no list data here, so the view receives the raw response
                // with the same code.
                case 101:
                    //添加
                    if (isViewAttached()) addressView.success(data, 101);
                    break;
                case 102:
                    //编辑
                    if (isViewAttached()) addressView.success(data, 102);
                    break;
                case 103:
                    //删除
                    if (isViewAttached()) addressView.success(data, 103);
                    break;
                case 104:
                    //默认地址
                    if (isViewAttached()) addressView.success(data, 104);
                    break;
            }
        }


        @Override
        public void onError(String msg, int what) {
            // Failures for any request code are forwarded with that code, but only to an attached
            // view.
            if (isViewAttached()) addressView.onError(msg, what);
        }
    }


}
