/*
 * Shows the items of one cart group as rows, each with price, check state, names, quantity and
 * thumbnail. User actions are reported through the allCheck callback: check changes, plus and
 * minus taps with the row index, and row taps with the product id. The adapter reads the caller's
 * list directly and never changes it. The caller updates check state and quantities in that list
 * and then rebinds.
 */
package com.galberio.android.activity.cart.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galberio.android.R;
import com.galberio.android.activity.cart.bean.ItemCart;
import com.galberio.android.utils.GlideImageUtil;
import com.galberio.android.utils.StringUtil;

import java.util.List;

public class CartChildAdapter extends RecyclerView.Adapter<CartChildAdapter.MyHolder>{

    /**
     * The list is assigned, not copied, so the caller's later edits show up on the next bind. A
     * null list would fail in getItemCount.
     */
    private List<ItemCart> childList;
    /**
     * May stay null. Every listener checks it, so events are simply dropped until setCallBack is
     * called.
     */
    private allCheck mCallBack;

    /**
     * Positions passed here are indices within this group's list, not positions in the whole cart.
     */
    public interface allCheck{
        void OnCheckListener(boolean Status, int childPositon);
        void OnPlusListener(int childPosition);
        void OnMinusListener(int childPosition);
        void OnChildItemListener(String key);
    }



    /**
     * Looks up the row's views once per inflated row, so binding does not search the view tree
     * again.
     */
    public static class MyHolder extends RecyclerView.ViewHolder{

        private ImageView pic;
        private TextView tv_title;
        private TextView sub_title;
        private TextView tv_price;
        private TextView tv_number;
        private ImageView btn_plus;
        private ImageView btn_minus;
        private CheckBox checkBox;
        private RelativeLayout layout;

        public MyHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.cart_child_goods_layout);
            checkBox = itemView.findViewById(R.id.cart_child_checkbox);
            pic = itemView.findViewById(R.id.cart_child_goods_pic);
            tv_title = itemView.findViewById(R.id.cart_child_goods_title);
            sub_title = itemView.findViewById(R.id.cart_child_goods_sub_title);
            tv_price = itemView.findViewById(R.id.cart_child_goods_price);
            tv_number = itemView.findViewById(R.id.cart_child_buy_number);
            btn_plus = itemView.findViewById(R.id.cart_child_btn_plus);
            btn_minus = itemView.findViewById(R.id.cart_child_btn_minus);
        }
    }

    public CartChildAdapter(List<ItemCart> childList){
        this.childList = childList;
    }



    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        // The price is prefixed with the ￥ sign before it is formatted by StringUtil.getSmallSize.
        holder.tv_price.setText(StringUtil.getSmallSize("￥"+childList.get(position).getPrice()));
        // This runs before the new listener is attached, so any old listener still on a recycled
        // row fires here.
        holder.checkBox.setChecked(childList.get(position).isCheck());
        holder.tv_title.setText(childList.get(position).getName());
        holder.sub_title.setText(childList.get(position).getItemName());
        // Concatenating with an empty string hands setText a CharSequence, whatever type getNum
        // returns.
        holder.tv_number.setText(childList.get(position).getNum()+"");
        GlideImageUtil.loadImage(holder.pic, childList.get(position).getThumbUrl());


        // The listener is replaced on every bind, and reads the holder's position when it fires, so
        // a recycled holder whose old listener fires on the setChecked above reports the position
        // it now shows.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mCallBack != null) {
                    mCallBack.OnCheckListener(isChecked, holder.getLayoutPosition());
                }
            }
        });


        // These listeners capture the position at bind time. They are replaced on every bind, so
        // each one reports the row it was bound with.
        holder.btn_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack!= null) {
                    // Reports only the child index; the parent adapter adds its group position
                    // before passing the event on.
                    mCallBack.OnPlusListener(position);
                }
            }
        });


        holder.btn_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack!= null) {
                    mCallBack.OnMinusListener(position);
                }
            }
        });


        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack != null) {
                    // Row taps report the item's product id, not a position.
                    mCallBack.OnChildItemListener(childList.get(position).getProductId());
                }
            }
        });




        // The row's view id becomes its position; for example, the third row gets id 2.
        holder.itemView.setId(position);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so its layout params apply, and attachToRoot is false because
        // RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_child, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        // An empty list yields zero rows, so the group shows no items.
        return childList.size();
    }

    /**
     * Replaces any earlier callback; the listeners read this field when they fire, so rows already
     * bound use the new one.
     */
    public void setCallBack(allCheck callBack) {
        mCallBack = callBack;
    }
}
