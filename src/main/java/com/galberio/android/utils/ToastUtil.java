/*
 * Shows centered toast messages through one shared Toast that is built lazily from the application
 * context and then reused, so a new message replaces the previous view instead of queuing a second
 * toast. Each public show method picks a duration and content. A view is inflated fresh for every
 * call from one of two layouts: text only, or image plus text. initToast(View,int) then installs
 * that view on the shared toast and shows it.
 */
package com.galberio.android.utils;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galberio.android.R;
import com.galberio.android.application.BApplication;

/**
 * 短时间内使用toast提示信息，覆盖前面的toast显示
 */
public class ToastUtil {
    /**
     * Created on the first show and kept for the life of the process; every later call swaps its
     * view, duration and gravity.
     */
    private static Toast toast = null;
    private ToastUtil(){

    }

    /**
     * 显示默认toast,short
     * @param str
     */
    public static void showToastShort(String str){
        // Null or empty text shows nothing, and any toast already on screen is left as it was.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        initToast(Toast.LENGTH_SHORT,str,-1);
    }

    /*
     * 显示错误消息toast
     * */
    public static void showErrorToast(String str){
        // Error toasts appear only while LogUtil reports that logging is on; otherwise the call
        // does nothing.
        if (LogUtil.isShowLog()) {
            showToastShort(str);
        }
    }

    /**
     * 显示默认toast,short
     * @param strID 资源int Id
     */
    public static void showToastShort(int strID){
        // Passes null text so that initToastView takes the resource branch and reads the string
        // from strID.
        initToast(Toast.LENGTH_SHORT,null,strID);
    }

    /**
     * 显示默认toast,long
     * @param str
     */
    public static void showToastLong(String str){
        if (TextUtils.isEmpty(str)) {
            return;
        }
        initToast(Toast.LENGTH_LONG,str,-1);
    }

    /*
     * 初始化toastUI
     * type: 显示长度
     * msg：如果内容是字符串
     * resulteId：如果内容为资源Id则传入该Id，否则传入-1
     * */
    private static void initToast(int type,String msg,int resulteId){
        View v=initToastView(msg, resulteId,R.layout.toast_layout);
        initToast(v,type);
    }

    /*
     * 注册toast并显示
     * */
    private static void initToast(View v,int type){
        // Both branches apply the same view, duration and gravity; the null check only decides
        // whether the toast has to be built first.
        if(toast == null){
            toast = new Toast(BApplication.getInstance().getApplicationContext());
            toast.setView(v);
            toast.setDuration(type);
            toast.setGravity(Gravity.CENTER, 0, 0);
        }else{
            toast.setView(v);
            toast.setDuration(type);
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }

    /*初始化View内容*/
    private static View initToastView(String msg,int resulteId,int layoutID){
        View toastRoot = LayoutInflater.from(BApplication.getInstance().getApplicationContext()).inflate(layoutID, null);
        TextView tv = toastRoot.findViewById(R.id.toast_txt);
        // The id is read only when msg is null or empty; the string callers pass -1, which is
        // never used because their text is non-empty.
        if(TextUtils.isEmpty(msg)){
            tv.setText(resulteId);
        }else{
            tv.setText(msg);
        }
        return toastRoot;
    }

    /*
     * 增加收藏图片toast提示
     * */
    public static void showImgToast(int imgResId,String msg){
        initToast(initToastView(imgResId, msg),Toast.LENGTH_SHORT);
    }

    /*初始化图片View内容*/
    private static View initToastView(int imgResId,String msg){
        View toastRoot = LayoutInflater.from(BApplication.getInstance().getApplicationContext()).inflate(R.layout.toast_layout_collect, null);
        ImageView img=toastRoot.findViewById(R.id.toast_layout_collect_img);
        TextView tv = toastRoot.findViewById(R.id.toast_layout_collect_txt);
        if(TextUtils.isEmpty(msg)){
            tv.setText("");
        }else{
            tv.setText(msg);
        }
        // Only a positive resource id shows the image; 0 or -1 hides it with GONE, so the text is
        // laid out alone.
        if(imgResId>0){
            img.setImageResource(imgResId);
            img.setVisibility(View.VISIBLE);
        }else{
            img.setVisibility(View.GONE);
        }
        return toastRoot;
    }
}
