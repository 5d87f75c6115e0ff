/*
 * Turns a list of AddressBean into rows. It creates an AddressListHolder for each bean whose
 * itemViewType is NB_ITEM_VIEW_TYPE_ADDRESS and leaves other types to the base adapter. Row taps
 * arrive in onClickEvent, which reads the position stored on the row as a tag and reports it
 * through Callback. Edit taps reach Callback straight from the holder.
 */
package com.galberio.android.activity.address.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galberio.android.R;
import com.galberio.android.activity.address.bean.AddressBean;
import com.galberio.android.activity.address.hodler.AddressListHolder;
import com.galberio.android.base.BaseRecyclerClickViewAdapter;

import java.util.ArrayList;

public class AddressAdapter  extends BaseRecyclerClickViewAdapter<AddressBean> {


    private Callback callback;

    public AddressAdapter(Context c, ArrayList<AddressBean> appList, Callback callback){
        super(c, appList);
        this.callback = callback;
    }

    @Override
    protected void onClickEvent(View v) {
        // With no callback there is nothing to notify, so taps are ignored.
        if (this.callback == null) { return; }
        if (v.getId() == R.id.item_address_list) {
            // The tag is set by AddressListHolder.set, so a row must be bound before it is tapped;
            // the stored Integer is unboxed to int here.
            int pos = (int) v.getTag(R.id.item_address_list);
            AddressBean bean = this.mAppList.get(pos);
            callback.selectorItemAddress(pos);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type comes from getItemViewType, which is each bean's own itemViewType field.
        switch (viewType) {
            case NB_ITEM_VIEW_TYPE_ADDRESS:
                return new AddressListHolder(this.mContext, this.mInflater, parent, this.clickListenerMonitor,this.callback);
        }

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder is filled first, then the base adapter still gets its own bind call for every
        // row.
        if (this.getItemViewType(position) == NB_ITEM_VIEW_TYPE_ADDRESS) {
            ((AddressListHolder) holder).set(this.mAppList.get(position),position);
        }
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        AddressBean bean = this.mAppList.get(position);
        return bean.getItemViewType();
    }

    /**
     * Beans must carry this value to be shown as address rows; a bean left at the default 0 falls
     * through to the base adapter.
     */
    public static final byte NB_ITEM_VIEW_TYPE_ADDRESS                 = 0x10;

    /**
     * editAddress receives the bean itself, while selectorItemAddress receives only its position
     * in the list.
     */
    public interface Callback{
        void editAddress(AddressBean bean);

        void selectorItemAddress(int position);
    }
}
