/*
 * Lists cart groups, each showing a store name, a group checkbox and a nested list of the group's
 * items. Every bind builds a new CartChildAdapter over that group's items. Its events are
 * forwarded to this adapter's callback with the group position added, so the receiver gets both
 * indices. Group check changes go through a separate callback method. The receiver is expected to
 * update the CartBean list and then refresh the adapter.
 */
package com.galberio.android.activity.cart.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galberio.android.R;
import com.galberio.android.activity.cart.bean.CartBean;

import java.util.List;

public class CartParentAdapter extends RecyclerView.Adapter<CartParentAdapter.MyHolder> {

    /**
     * Held by reference and swapped by setList; the rows read from whichever list is current.
     */
    private List<CartBean> list;
    private allCheck mCallBack;

    /**
     * Does not notify the RecyclerView, so rows refresh only after the caller triggers a notify or
     * rebind.
     */
    public void setList(List<CartBean> list) {
        this.list = list;
    }

    /**
     * OnCheckListener carries a group position, while the item-level methods carry the group
     * position followed by the child index.
     */
    public interface allCheck{
        void OnCheckListener(boolean Status, int postion);
        void OnItemCheckListener(boolean Status, int parentPosition, int childPosition);
        void OnPlusListener(int parentPosition, int childPosition);
        void OnMinusListener(int parentPosition, int childPosition);
        void OnChildItemListener(String key);
    }

    public CartParentAdapter(List<CartBean> list){
        this.list = list;
    }

    public static class MyHolder extends RecyclerView.ViewHolder{



        private CheckBox checkBox;
        private RecyclerView recyclerView;
        private LinearLayout layout;
        private TextView textView;
        /**
         * Replaced on every bind, so a recycled row never keeps a previous group's items.
         */
        private CartChildAdapter adapter;
        private RecyclerView.LayoutManager manager;



        public CheckBox getCheckBox() {
            return checkBox;
        }

        public RecyclerView getRecyclerView() {
            return recyclerView;
        }

        public TextView getTextView() {
            return textView;
        }

        public MyHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.cart_parent_recycler);
            textView = itemView.findViewById(R.id.cart_parent_store);
            checkBox = itemView.findViewById(R.id.cart_parent_checkbox);
            layout = itemView.findViewById(R.id.cart_parent_store_layout);
            // Each holder gets its own LinearLayoutManager, because a layout manager cannot be
            // attached to more than one RecyclerView.
            manager = new LinearLayoutManager(itemView.getContext());

            recyclerView.setLayoutManager(manager);




        }
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_parent, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(final MyHolder holder,  final int position) {

        // For example, a group whose list holds three items produces three child rows.
        holder.adapter = new CartChildAdapter(list.get(position).getList());
        holder.recyclerView.setAdapter(holder.adapter);

        holder.getTextView().setText(list.get(position).getName());
        // Old listeners on a recycled row fire here, before the new listener is attached.
        holder.getCheckBox().setChecked(list.get(position).isCheck());



        // A recycled row's old listener fires on the setChecked above; reading the holder's
        // position then reports the group the row now shows.
        holder.getCheckBox().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mCallBack != null) {
                    mCallBack.OnCheckListener(isChecked, holder.getLayoutPosition());
                }
            }
        });




        // Captures this bind's group position. For example, tapping plus on child 1 of the group
        // at position 2 calls OnPlusListener(2, 1).
        holder.adapter.setCallBack(new CartChildAdapter.allCheck() {
            @Override
            public void OnCheckListener(boolean Status, int childPosition) {
                if (mCallBack != null) {
                    // An item checkbox reports through OnItemCheckListener, so the receiver can
                    // tell it apart from a whole-group check change.
                    mCallBack.OnItemCheckListener(Status, position, childPosition);
                }
            }

            @Override
            public void OnChildItemListener(String key) {
                if (mCallBack != null) {
                    // The product id is passed on unchanged, with no group position, unlike the
                    // other forwarded events.
                    mCallBack.OnChildItemListener(key);
                }
            }

            @Override
            public void OnPlusListener(int childPosition) {
                if (mCallBack != null) {
                    mCallBack.OnPlusListener(position, childPosition);
                }
            }

            @Override
            public void OnMinusListener(int childPosition) {
                if (mCallBack != null) {
                    mCallBack.OnMinusListener(position, childPosition);
                }
            }



        });


        // The row's tag holds its CartBean, so code holding the row view can recover the group.
        holder.itemView.setTag(list.get(position));
    }

    @Override
    public int getItemCount() {
        // An empty list shows no groups; a null list set through setList would throw here.
        return list.size();
    }



    /**
     * Child events are dropped while this is null, because the child wrapper checks it on every
     * event.
     */
    public void setCallBack(allCheck callBack) {
        mCallBack = callBack;
    }
}
