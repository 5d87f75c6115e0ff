// Stand-in for the ImageSelector library (gallery/camera picker): the builder options the app sets are
// accepted; the picker itself is ImageSelectorActivity, which has no gallery or camera to offer.
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class ImageSelector {
    public static final String SELECT_RESULT = "select_result";

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public Builder useCamera(boolean b) { return this; }
        public Builder setSingle(boolean b) { return this; }
        public Builder canPreview(boolean b) { return this; }
        public Builder setMaxSelectCount(int n) { return this; }
        public Builder setSelected(ArrayList<String> selected) { return this; }
        public Builder setCrop(boolean b) { return this; }
        public Builder setCropRatio(float ratio) { return this; }
        public Builder onlyTakePhoto(boolean b) { return this; }

        public void start(Activity activity, int requestCode) {
            activity.startActivityForResult(new Intent(activity, ImageSelectorActivity.class), requestCode);
        }
    }
}
