/*
 * Opens the ImageSelector picker in several fixed modes: single pick, multi pick of up to 9,
 * single pick with a square or caller-given crop ratio, and camera-only capture with or without a
 * square crop. Every mode starts for a result with the same REQUEST_CODE, so the Activity's result
 * handler cannot tell the modes apart by request code.
 */
package com.galberio.android.utils;

import android.app.Activity;

import com.donkingliang.imageselector.utils.ImageSelector;

import java.util.ArrayList;

/**
 * description: 统一管理图片跳转内容
 */
public class ImageSelectUtils {
    /**
     * Public and not final, so assigning it changes the request code used by every method here.
     */
    public static int REQUEST_CODE = 1111;

    /**
     * 获取默认的图片选项
     *
     * @param activity
     */
    public static void openImageDefault(Activity activity) {
        ImageSelector.builder()
                // 设置是否使用拍照
                .useCamera(true)
                .setSingle(true)
                // 设置是否可预览图片
                .canPreview(true)
                // 开启
                .start(activity, REQUEST_CODE);
    }

    public static void openSelectCount(Activity activity, ArrayList<String> selected) {
        // selected is passed to the picker as images already chosen, and at most 9 images may be
        // selected.
        ImageSelector.builder()
                // 设置是否使用拍照
                .useCamera(true)
                .setSingle(false)//设置是否单选
                .setMaxSelectCount(9) // 图片的最大选择数量
                .setSelected(selected) // 把已选的图片传入默认选中。
                .canPreview(true)
                // 开启
                .start(activity, REQUEST_CODE);
    }

    public static void openImageCrop(Activity activity) {
        // A crop ratio of 1.0f gives a square crop.
        ImageSelector.builder()
                // 设置是否使用拍照
                .useCamera(true)
                .setCrop(true)//裁剪
                .setCropRatio(1.0f)//设置剪切比例
                .setSingle(true)//设置是否单选
                // 设置是否可预览图片
                .canPreview(true)
                // 开启
                .start(activity, REQUEST_CODE);
    }


    /**
     * Same as the square version, but with the crop ratio given by the caller.
     */
    public static void openImageCrop(Activity activity, float ratio) {
        ImageSelector.builder()
                // 设置是否使用拍照
                .useCamera(true)
                .setCrop(true)//裁剪
                .setCropRatio(ratio)//按照不同比例裁剪
                .setSingle(true)//设置是否单选
                // 设置是否可预览图片
                .canPreview(true)
                // 开启
                .start(activity, REQUEST_CODE);
    }

    /**
     * Camera capture only: no gallery and no crop.
     */
    public static void takePhoto(Activity activity) {
        ImageSelector.builder()
                .onlyTakePhoto(true)// 仅拍照，不打开相册
                .start(activity, REQUEST_CODE);
    }

    public static void takePhotoCrop(Activity activity) {
        // Camera capture followed by a square crop.
        ImageSelector.builder()
                .setCrop(true)           // 设置是否使用图片剪切功能。
                .setCropRatio(1.0f)      // 设置剪切比例
                .onlyTakePhoto(true)// 仅拍照，不打开相册
                .start(activity, REQUEST_CODE);
    }


}
