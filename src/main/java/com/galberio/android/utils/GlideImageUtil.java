/*
 * A Glide module that sets the app's disk cache, bitmap format and view tag id, together with
 * static helpers that load URLs, resource ids or files into ImageViews, a MenuItem or a bare
 * Bitmap target. Most helpers start requests from the application context, so those loads follow
 * the application's lifecycle rather than an Activity's; loaderImageFile uses the application
 * object itself and loadCover uses the caller's context. The helpers differ in placeholders,
 * transitions and shape transforms: circle crops for head images, RoundedCorners for fillet
 * images, and GlideRoundedCornersTransform for chosen corners.
 */
package com.galberio.android.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.widget.ImageView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galberio.android.R;
import com.galberio.android.application.BApplication;

import java.io.File;

/**
 * description: 图片加载
 */
@GlideModule
public class GlideImageUtil extends AppGlideModule {

    /**
     * 自定义配置
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // The disk cache lives in a "GlideImgCache" folder under the app's internal cache
        // directory and is capped at 1024*1024*10 = 10,485,760 bytes.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, "GlideImgCache", 1024 * 1024 * 10));
        // ARGB_8888 uses 4 bytes per pixel and keeps alpha, which the lower-memory RGB_565 format
        // would drop.
        builder.setDefaultRequestOptions(RequestOptions.formatOf(DecodeFormat.PREFER_ARGB_8888));
        // Glide stores its request on each target view under this id, which leaves the view's
        // plain setTag slot free for other code.
        ViewTarget.setTagId(R.id.glide_tag_id);
    }

    /**
     * 不解析 AndroidManifest.xml 内的 Glide 模块声明
     */
    @Override
    public boolean isManifestParsingEnabled() {
        // With manifest parsing off, Glide relies only on this annotated module and the code
        // generated from it.
        return false;
    }


    /**
     * 显示网络png图片
     *
     * @param img
     * @param name
     */
    public static void showImagePng(ImageView img, String name) {
        // Example: name "banner" loads getImageUrl("banner.png").
        loadImageNoBackground(img, getImageUrl(name + ".png"));
    }


    public static void showImageWebp(ImageView img, String name) {
        loadImageNoBackground(img, getImageUrl(name + ".webp"));
    }


    /**
     * 获取网络图片链接
     *
     * @param name
     * @return
     */
    public static String getImageUrl(String name) {
        // name is appended to a fixed base path as it is, so it must already carry its extension
        // and any needed encoding.
        return "https://static.example/communityDocs/app/" + name;
    }

    /**
     * 加载透明背景
     *
     * @param img
     * @param url
     */
    @SuppressLint("CheckResult")
    public static void loadImageNoBackground(ImageView img, String url) {
        // No placeholder or error drawable is set, so nothing shows behind a transparent image
        // while it loads or if it fails.
        RequestOptions requestOptions = new RequestOptions();
        Glide.with(BApplication.getInstance().getApplicationContext()).load(url)
                .apply(requestOptions)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(img);
    }

    /**
     * 以Bitmap形式加载图片
     *
     * @param img
     * @param url
     */
    public static void loadImageGIF(ImageView img, String url) {
        // asBitmap decodes a GIF to its first frame only, so the image shown is static. The custom
        // target is not bound to the view, so a later load into the same ImageView does not cancel
        // this one.
        Glide.with(BApplication.getInstance().getApplicationContext()).
                asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                img.setImageBitmap(resource);
            }

            // These overrides only delegate to the superclass, so a failed load leaves the view's
            // current image unchanged.
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                super.onLoadStarted(placeholder);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
            }
        });
    }

    /**
     * 加载菜单图标
     *
     * @param img
     * @param url
     */
    public static void loadImageMenuItem(MenuItem img, String url) {
        // MenuItem is not a View, so a SimpleTarget receives the Drawable and sets it as the icon.
        // Nothing happens if the load fails.
        Glide.with(BApplication.getInstance().getApplicationContext())
                .load(url)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        img.setIcon(resource);
                    }
                });
    }

    @SuppressLint("CheckResult")
    public static void loadImage(ImageView img, String url) {
        RequestOptions requestOptions = new RequestOptions();
        // The returned options are discarded, which relies on RequestOptions changing itself in
        // place; that is also why CheckResult is suppressed. The same color serves as both
        // placeholder and error image.
        requestOptions.placeholder(R.color.image_bg).error(R.color.image_bg);
        Glide.with(BApplication.getInstance().getApplicationContext()).load(url)
                .apply(requestOptions)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(img);
    }

    @SuppressLint("CheckResult")
    public static void loadImage(ImageView img, int resId) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.color.image_bg).error(R.color.image_bg);
        // Unlike the URL overload, no cross-fade transition is applied.
        Glide.with(BApplication.getInstance().getApplicationContext()).load(resId)
                .apply(requestOptions)
                .into(img);
    }

    @SuppressLint("CheckResult")
    public static void loadImage(ImageView img, String url, int placeholderId, int resErrorId) {
        RequestOptions requestOptions = new RequestOptions();

        // The caller supplies both drawables, and withNoTransition swaps the image in without the
        // fade that the two-argument overload uses.
        requestOptions.placeholder(placeholderId).error(resErrorId);
        Glide.with(BApplication.getInstance().getApplicationContext()).load(url)
                .apply(requestOptions)
                .transition(GenericTransitionOptions.withNoTransition())
                .into(img);
    }


    /**
     * 加载本地图片文件
     *
     * @param file
     * @param imageView
     */
    public static void loaderImageFile(final ImageView imageView, File file) {
        // No options are applied, so Glide's defaults decide the placeholder, the error image and
        // the transition.
        Glide.with(BApplication.getInstance())
                .load(file)
                .into(imageView);
    }


    /**
     * 头像
     *
     * @param imageView
     * @param url
     */
    @SuppressLint("CheckResult")
    public static void loadHeadImg(ImageView imageView, String url) {
        // A null view returns early and nothing is loaded.
        if (imageView == null) {
            return;
        }
        // CircleCrop makes the image circular. Only an error image is set, so the view stays blank
        // while loading.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop())
                .error(R.mipmap.lsg_person_default);
        Glide.with(BApplication.getInstance().getApplicationContext()).load(url)
                .apply(requestOptions).into(imageView);


    }

    @SuppressLint("CheckResult")
    public static void loadHeadImg(ImageView imageView, String url, int resError, int color) {
        if (imageView == null) {
            return;
        }
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop())
                .error(resError);
        // Only a positive color adds the GlideCircleTransformWithBorder transform; 0 or any
        // negative value keeps just the circle crop and the caller's error drawable.
        if (color > 0) {
            requestOptions.transform(new GlideCircleTransformWithBorder(1, color));
        }
        Glide.with(BApplication.getInstance().getApplicationContext()).load(url)
                .apply(requestOptions).into(imageView);
    }


    @SuppressLint("CheckResult")
    public static void loadHeadImg(ImageView imageView, String url, int color) {
        if (imageView == null) {
            return;
        }
        // Same as the two-argument overload, but it always adds the border transform, with no
        // check on color.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop())
                .error(R.mipmap.lsg_person_default)
                .transform(new GlideCircleTransformWithBorder(1, color));
        Glide.with(BApplication.getInstance().getApplicationContext()).load(url)
                .apply(requestOptions).into(imageView);
    }

    /**
     * 圆角控件
     *
     * @param view
     * @param angle
     * @param url
     */
    public static void loadFilletImg(ImageView view, int angle, String url) {
        // The radius goes through StringUtil.dp2px and is truncated by the int cast, so a result
        // of 10.5 becomes 10.
        Glide.with(BApplication.getInstance().getApplicationContext()).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners((int) StringUtil.dp2px(angle)))).into(view);
    }

    /**
     * 圆角控件
     */
    @SuppressLint("CheckResult")
    public static void loadImageCrop(ImageView img, String url, int angle, int placeholderId, int resErrorId) {
        RequestOptions options = new RequestOptions();

        options.placeholder(placeholderId).error(resErrorId);
        // optionalTransform is skipped, not failed, when the decoded type can't take it. angle is
        // passed to it without dp conversion.
        options.optionalTransform(new GlideRoundedCornersTransform(angle, GlideRoundedCornersTransform.CornerType.ALL));
        Glide.with(BApplication.getInstance().getApplicationContext()).load(url).apply(options).into(img);
    }

    /**
     * 圆角控件
     */
    @SuppressLint("CheckResult")
    public static void loadImageCropTLR(ImageView img, String url, int angle, int placeholderId, int resErrorId) {
        RequestOptions options = new RequestOptions();

        options.placeholder(placeholderId).error(resErrorId);
        // Same as loadImageCrop but with CornerType.TOP_LEFT_TOP_RIGHT instead of ALL; angle is
        // likewise passed without conversion.
        options.optionalTransform(new GlideRoundedCornersTransform(angle, GlideRoundedCornersTransform.CornerType.TOP_LEFT_TOP_RIGHT));
        Glide.with(BApplication.getInstance().getApplicationContext()).load(url).apply(options).into(img);
    }

    /**
     * 圆角控件
     *
     * @param view
     * @param angle
     * @param resId
     */
    public static void loadFilletImg(ImageView view, int resId, float angle) {
        // Overload for a resource id with a float radius. Its argument order (resId, angle)
        // differs from the URL overload's (angle, url).
        Glide.with(BApplication.getInstance().getApplicationContext()).load(resId).apply(RequestOptions.bitmapTransform(new RoundedCorners((int) StringUtil.dp2px(angle)))).into(view);
    }


    /**
     * 描述：显示封面
     */
    public static void loadCover(ImageView imageView, String url, Context context) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // frame takes microseconds, so 1000000 asks for the frame one second into a video.
        // centerCrop fills the view, matching the scale type set on it above.
        Glide.with(context)
                .load(url)
                .apply(
                        new RequestOptions()
                                .frame(1000000)
                                .centerCrop()
                )
                .into(imageView);
    }
}
