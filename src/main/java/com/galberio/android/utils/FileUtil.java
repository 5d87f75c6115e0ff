package com.galberio.android.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtil {
    public static final String appIdMetaData = "jms_appid";    //在manifest中定义的key
    public static final String fileProvider = ".fileprovider"; //fileprovider的结尾url


    /**
     * 系统要求的文件名称加随机符(不按照要求就异常：temp file's name must be at least 3 characters)
     *
     * @return
     */
    public static String fileRandom() {
        // The pattern yields 15 characters, so "fr_" plus the stamp plus "_" is 19 characters,
        // well over the 3-character minimum that createTempFile enforces.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        return "fr_" + timeStamp + "_";
    }


    /**
     * 获取tempfile
     *
     * @return
     */
    public static File createFile(Context context, String prefix, String suffix) {
        if (TextUtils.isEmpty(prefix)) {
            prefix = fileRandom();
        }
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = null;
        try {
            // createTempFile inserts a random number between the prefix and the suffix, and a null
            // suffix becomes ".tmp". On IOException the method returns null, so callers must check
            // the result.
            image = File.createTempFile(
                    prefix,  /* prefix */
                    suffix,         /* suffix */
                    storageDir      /* directory */
            );
        } catch (IOException e) {
            e.printStackTrace();
        }

        return image;
    }

    /**
     * 获取制定文后缀的文件
     *
     * @param context
     * @param suffix
     * @return
     */
    public static File createTimeFile(Context context, String suffix) {
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Example: suffix ".jpg" gives "<millis>.jpg" inside the Pictures directory.
        String fName = storageDir + "/" + System.currentTimeMillis() + suffix;
        File file = new File(fName);
        // An existing file with the same name is deleted first so that createNewFile produces an
        // empty one. If creation fails, the File is still returned.
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }


    /**
     * 通过FileProvider获取文件地址
     * <p>
     * FileProvider 可为文件提供一个 content:// 链接，表示欲分享的文件。
     * 这一链接会仅对该文件授予临时访问权限，从而保护其他文件不受影响。
     */
    public static Uri uriApi24(Context context, File file) {
        // The authority is the package name plus ".FileProvider" and must match a provider
        // declared in the manifest, otherwise getUriForFile throws IllegalArgumentException. The
        // file must also lie under a path that this provider exposes.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", file);
        return uri;

    }


}
