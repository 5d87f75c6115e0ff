package com.galberio.android.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * 圆形图片加描边
 */
public class GlideCircleTransformWithBorder extends BitmapTransformation {
    private static final String ID = "com.galberio.android.utils.GlideCircleTransformWithBorder";
    private final int borderWidth;
    private final int borderColor;

    /**
     * @param borderWidth 描边宽度，单位 dp
     * @param borderColor 描边颜色
     */
    public GlideCircleTransformWithBorder(int borderWidth, int borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        float stroke = StringUtil.dp2px(borderWidth);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(borderColor);
        float r = Math.min(circle.getWidth(), circle.getHeight()) / 2f;
        new Canvas(circle).drawCircle(circle.getWidth() / 2f, circle.getHeight() / 2f, r - stroke / 2, paint);
        return circle;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleTransformWithBorder && ((GlideCircleTransformWithBorder) o).borderWidth == borderWidth
                && ((GlideCircleTransformWithBorder) o).borderColor == borderColor;
    }

    @Override
    public int hashCode() {
        return (ID + borderWidth + borderColor).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + borderWidth + borderColor).getBytes(CHARSET));
    }
}
