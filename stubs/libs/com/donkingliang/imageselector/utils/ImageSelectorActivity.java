// Stand-in for the ImageSelector library's picker screen: returns the newest file in the Pictures folder
// under ImageSelector.SELECT_RESULT, or RESULT_CANCELED when there is none.
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

public class ImageSelectorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles(File::isFile);
        File newest = null;
        if (files != null) for (File f : files) if (newest == null || f.lastModified() > newest.lastModified()) newest = f;
        if (newest != null) {
            ArrayList<String> paths = new ArrayList<>();
            paths.add(newest.getPath());
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, paths));
        }
        finish();
    }
}
