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
            oos.close();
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
     * 按 value 的类型保存 String、Integer、Boolean、Float、Long
     */
    public static void put(String name, String key, Object value) {
        SharedPreferences.Editor editor = sp(name).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    /**
     * 按默认值的类型读取
     */
    public static Object get(String name, String key, Object defaultValue) {
        SharedPreferences sp = sp(name);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        return sp.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }
}
