// Stand-in for com.youth.banner.loader.ImageLoader (banner 1.x, not served here).
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
