/*
 * Keeps values in SharedPreferences files chosen by name: any object through Java serialization as
 * a Base64 string (saveObject, readObject, remove), and booleans through put and get. Every call
 * looks the file up anew through MTHSysUtil's context in private mode, and each write goes through
 * apply(), so no step depends on an earlier call.
 */
package com.galberio.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * SharedPreferences 工具，第一个参数是文件名，第二个是 key。
 * 对象用 Java 序列化后以 Base64 字符串保存。
 */
public class SPUtil {

    private SPUtil() {
    }

    private static SharedPreferences sp(String name) {
        return MTHSysUtil.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void saveObject(String name, String key, Object obj) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(obj);
            // Closing flushes the ObjectOutputStream's buffered bytes into bos; reading bos before
            // this could store a cut-off stream.
            oos.close();
            // An object that can't be serialized throws above and is only logged, so nothing is
            // stored and the old value under key stays.
            sp(name).edit().putString(key, Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT)).apply();
        } catch (Exception e) {
            LogUtil.e("保存对象失败：" + e.getMessage());
        }
    }

    /**
     * 没有保存过或读取失败时返回 null
     */
    public static Object readObject(String name, String key) {
        String str = sp(name).getString(key, null);
        if (str == null) {
            return null;
        }
        // Malformed Base64 or a class that no longer matches throws here and ends in the catch, so
        // such a value reads as null just like a missing one.
        try (ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(str, Base64.DEFAULT)))) {
            return ois.readObject();
        } catch (Exception e) {
            LogUtil.e("读取对象失败：" + e.getMessage());
            return null;
        }
    }

    public static void remove(String name, String key) {
        sp(name).edit().remove(key).apply();
    }

    /**
     * 保存布尔值
     */
    public static void put(String name, String key, Object value) {
        // value must be a non-null Boolean; anything else throws on the cast or unboxing, and this
        // is not caught.
        sp(name).edit().putBoolean(key, (Boolean) value).apply();
    }

    /**
     * 读取布尔值
     */
    public static Object get(String name, String key, Object defaultValue) {
        // A key that was stored as another type makes getBoolean throw ClassCastException.
        return sp(name).getBoolean(key, (Boolean) defaultValue);
    }
}
