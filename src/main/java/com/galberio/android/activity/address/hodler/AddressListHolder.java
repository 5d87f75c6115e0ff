/*
 * Holds the views of one address row, inflated from item_address_list and bound to fields by
 * ButterKnife. The adapter creates it and calls set for each bean it shows. set fills the texts,
 * attaches an edit listener tied to that bean, and stores the position on the row for the
 * adapter's click handling.
 */
package com.galberio.android.activity.address.hodler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galberio.android.R;
import com.galberio.android.activity.address.adapter.AddressAdapter;
import com.galberio.android.activity.address.bean.AddressBean;

public class AddressListHolder extends RecyclerView.ViewHolder {

    private Context mContext;

    private AddressAdapter.Callback callback;

    @BindView(R.id.item_address_list)
    protected LinearLayout item;

    @BindView(R.id.item_address_default)
    protected TextView tv_show;

    @BindView(R.id.item_address_name)
    protected TextView tv_name;

    @BindView(R.id.item_address_phone)
    protected TextView tv_phone;

    @BindView(R.id.item_address_detail)
    protected TextView tv_detail;

    @BindView(R.id.item_address_edit)
    protected ImageView img_edit;

    public AddressListHolder(Context c, LayoutInflater liFlater, ViewGroup parent, final View.OnClickListener clickListener,final AddressAdapter.Callback callback){
        // Inflating with attachToRoot false lets RecyclerView add the row to its parent itself.
        super(liFlater.inflate(R.layout.item_address_list,parent,false));
        // Binding must come before the listener below, since item is null until then.
        ButterKnife.bind(this,this.itemView);
        this.mContext = c;
        this.callback = callback;
        // The shared listener is set once here because the position is read from the tag at click
        // time rather than captured.
        if (clickListener != null) { this.item.setOnClickListener(clickListener); }
    }

    public void set(final AddressBean bean, int position){
        // Only exactly 1 counts as default; 0, 2 or any other value hides the label.
        if(bean.getIsDefault() == 1){
            tv_show.setVisibility(View.VISIBLE);
        }else{
            tv_show.setVisibility(View.GONE);
        }
        tv_name.setText(bean.getUsername());
        tv_phone.setText(bean.getPhone());

        // The two parts are joined with no separator, so "Region" and "12 Main St" show as
        // "Region12 Main St".
        tv_detail.setText(bean.getAddressPro()+bean.getAddress());

        // A new listener is attached on every bind so that a recycled holder reports the bean it
        // shows now, not one from an earlier bind.
        img_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(callback != null){
                    callback.editAddress(bean);
                }
            }
        });
        // Read back by AddressAdapter.onClickEvent under the same id key.
        item.setTag(R.id.item_address_list,position);
    }
}
