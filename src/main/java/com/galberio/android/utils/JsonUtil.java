package com.galberio.android.utils;

import com.google.gson.Gson;

/**
 * Gson 解析工具
 */
public class JsonUtil {
    private static final Gson gson = new Gson();

    private JsonUtil() {
    }

    /**
     * json 为空或格式不对时返回 null
     */
    public static <T> T parseJsonToBean(String json, Class<T> clazz) {
        try {
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            LogUtil.e("json解析失败：" + e.getMessage());
            return null;
        }
    }
}
