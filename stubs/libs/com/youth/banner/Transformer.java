// Stand-in for com.youth.banner.Transformer (banner 1.x, not served here): page animations for Banner.setBannerAnimation.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {
    public static final Class<? extends ViewPager.PageTransformer> DepthPage = DepthPageTransformer.class;

    /** The leaving page slides normally; the next one fades and grows in from behind it. */
    public static class DepthPageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            boolean behind = position > 0 && position <= 1;
            float scale = behind ? 0.75f + 0.25f * (1 - position) : 1;
            page.setAlpha(behind ? 1 - position : 1);
            page.setTranslationX(behind ? -page.getWidth() * position : 0);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
