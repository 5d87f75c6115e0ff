/*
 * Configures a third-party Banner carousel and adjusts the spacing of its inner ViewPager. Both
 * init methods run the same builder chain and differ only in how each page's ImageView is filled:
 * either a plain Glide load stretched to fit, or a center-cropped load with rounded corners and a
 * default banner image. Every setter in the chain must come before start(), which is called last.
 * setPagerMargin reaches a private field of Banner by reflection, so it depends on that field's
 * name.
 */
package com.galberio.android.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galberio.android.R;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.lang.reflect.Field;
import java.util.List;

/**
 * description: BannerUtil
 */
public class BannerUtil {


    /**
     * 初始化轮播图
     *
     * @param banner
     * @param imgList
     * @param isAutoPlay
     */
    public static void initBanner(Banner banner, List<String> imgList, boolean isAutoPlay) {
        //设置banner样式
        banner.setBannerStyle(0)
                //设置图片加载器
                .setImageLoader(new ImageLoader() {
                    // Banner calls this once per page, and path is the matching element of
                    // imgList, which is why it is cast to String.
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        // FIT_XY stretches the image to the page bounds without keeping its aspect
                        // ratio.
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        GlideImageUtil.loadImage(imageView, (String) path);
                    }
                })
                //设置图片集合
                .setImages(imgList)
                //设置banner动画效果
                .setBannerAnimation(Transformer.DepthPage)
                //设置自动轮播
                .isAutoPlay(isAutoPlay)
                //设置指示器位置（当banner模式中有指示器时）
                .setIndicatorGravity(6)
                //设置指示器样式
                .setBannerStyle(1)
                .setDelayTime(5000)
                //banner设置方法全部调用完毕时最后调用
                .start();
    }


    /**
     * 初始化圆角轮播图
     *
     * @param banner
     * @param imgList
     * @param angle
     * @param isAutoPlay
     */
    public static void initRoundedBanner(Banner banner, List<String> imgList, final int angle, boolean isAutoPlay) {
        //设置banner样式
        banner.setBannerStyle(0)
                //设置图片加载器
                .setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        // angle is captured from the enclosing call, which is why it is final. The
                        // same default mipmap serves as the placeholder while loading and as the
                        // error image.
                        GlideImageUtil.loadImageCrop(imageView, (String) path, angle, R.mipmap.lsg_banner_default, R.mipmap.lsg_banner_default);
                    }
                })
                //设置图片集合
                .setImages(imgList)
                //设置banner动画效果
                .setBannerAnimation(Transformer.DepthPage)
                //设置自动轮播
                .isAutoPlay(isAutoPlay)
                //设置指示器位置（当banner模式中有指示器时）
                .setIndicatorGravity(6)
                //设置指示器样式
                .setBannerStyle(1)
                .setDelayTime(5000)
                //banner设置方法全部调用完毕时最后调用
                .start();
    }


    /**
     * 设置页间距
     */
    public static void setPagerMargin(Banner banner, int leftMargin, int rightMargin) {
        // Banner does not expose its ViewPager, so the private field named viewPager is read by
        // reflection. If that field is absent, the NoSuchFieldException branch only prints the
        // trace and no margin is applied.
        try {
            Field field = Banner.class.getDeclaredField("viewPager");
            field.setAccessible(true);
            ViewPager viewPager = (ViewPager) field.get(banner);
            // Sets the gap between adjacent pages, reusing leftMargin for it.
            viewPager.setPageMargin(leftMargin);
            // The cast requires the ViewPager's parent to supply MarginLayoutParams, and a
            // ClassCastException is not among the caught exceptions. The params object is changed
            // in place, so the new margins are read on the next layout pass.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewPager.getLayoutParams();
            params.setMargins(leftMargin, 0, rightMargin, 0);

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
