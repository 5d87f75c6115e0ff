/*
 * Shows a grid of chosen image paths followed by one extra cell for adding. Each image cell
 * decodes its path through BitmapUtil and shows a delete button, and a tap on that button reports
 * the cell position to the delete callback. The adapter never changes the list itself, so the
 * caller must remove the path and refresh the grid. The add cell shows its icon only while fewer
 * than maxCount images are chosen.
 */
package com.galberio.android.activity.mine.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.galberio.android.R;
import com.galberio.android.utils.BitmapUtil;

import java.util.List;

public class SelectImageAdapter extends BaseAdapter {

    private List<String> list;
    private Context context;
    LayoutInflater layoutInflater;
    private ImageView mImageView;
    private ImageView mImageDel;
    private deleteCallback callback;
    /**
     * Limit used by the two-argument constructor; field initializers run before the constructor
     * body, so that constructor passes 8.
     */
    private int maxCount = 8;
    //设置删除回调
    public void setCallback(deleteCallback callback) {
        this.callback = callback;
    }

    public SelectImageAdapter(Context context, List<String> list){
        initView(context,list,maxCount);
    }
    public SelectImageAdapter(Context context, List<String> list,int maxCount){
        initView(context,list,maxCount);
    }


    private void initView(Context context, List<String> list,int maxCount){
        this.context = context;
        this.list = list;
        this.maxCount = maxCount;
       layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // One extra cell for the add tile, so an empty list still shows a single cell.
        return list.size()+1;
    }

    @Override
    public Object getItem(int position) {
        // Valid only for positions below list.size(); the trailing add cell has no path.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.item_select_image,null);
        // These fields are overwritten on every call, so they only ever hold the views of the last
        // row built.
        mImageView = view.findViewById(R.id.item_image_add);
        mImageDel = view.findViewById(R.id.item_image_del);
        if (position < list.size()){
            // The bitmap is decoded from its path each time the cell is built.
            Bitmap mbitmap = BitmapUtil.getImage(list.get(position));
            mImageView.setImageBitmap(mbitmap);
            mImageDel.setVisibility(View.VISIBLE);
        }else{
            mImageDel.setVisibility(View.GONE);
            // The add tile shows only while there is room. For example, with maxCount 8 it is hidden
            // once 8 images are chosen, leaving an empty cell.
            if(list.size() < maxCount){
                // A limit of exactly 6 selects the other upload icon; any other limit uses the
                // image icon.
                mImageView.setBackgroundResource(maxCount == 6 ? R.mipmap.lsg_upload_voucher : R.mipmap.lsg_upload_img);
            }else{
                mImageView.setVisibility(View.GONE);
            }
        }
        // The listener is set on every cell, including the add cell where the button is gone; the
        // final position captured here is the one reported.
        mImageDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null){
                    callback.delete(position);
                }
            }
        });
        return view;
    }

    /**
     * Receives the position to delete; the adapter itself leaves the list unchanged.
     */
    public interface deleteCallback{
        void delete(int pos);
    }
}
