/*
 * Parses JSON from raw resources or strings into Java objects with Gson. Results are either
 * returned or reported through a BaseCallBack as success(object) or failed(2001, message). When
 * both a Class and a Type are given the Class wins, and the Type is used only when the Class is
 * null. getInstance lazily creates one shared instance that holds no state. The Context parameters
 * are used only to open raw resources, and the other methods ignore them.
 */
package com.galberio.android.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.galberio.android.biz.BaseCallBack;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description:
 * Json paser utils
 */

public class JsonPaserUitls {
    /**
     * Public, so it can be assigned directly; getInstance creates an instance only when this field
     * is null.
     */
    public static JsonPaserUitls instances;

    public static JsonPaserUitls getInstance() {
        if (instances == null) {
            instances = new JsonPaserUitls();
        }
        return instances;
    }

    /**
     * @param context       Activity context
     * @param jsonRes       local json file raw 文件夹
     * @param responseClazz responseClazz
     * @param responseType  responseType
     * @return Object
     */
    public Object parserLocalJson(Context context, int jsonRes, Class<?> responseClazz,
                                  Type responseType) {
        InputStream is;
        Object object = null;
        try {
            is = context.getResources().openRawResource(jsonRes);
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            // new String decodes the bytes with the platform default charset, which is UTF-8 on
            // Android.
            String json = new String(buffer);
            JSONObject jsonObject = new JSONObject(json);
            // The file must hold an object with an integer "ret". A missing or non-integer "ret"
            // throws JSONException, which the outer catch turns into a null result.
            int ret = jsonObject.getInt("ret");
            // Only ret 0 together with a "data" key is parsed. {"ret":0,"data":{...}} yields an
            // object, while {"ret":1,...} or a missing data key yields null.
            if (ret == 0 && jsonObject.has("data")) {
                Gson mGson = new Gson();
                if (responseClazz != null) {
                    // getString returns the data value as JSON text, which Gson then parses into
                    // the class.
                    object = mGson.fromJson(jsonObject.getString("data"), responseClazz);
                } else if (responseType != null) {
                    // A failure in the Type path is logged here and leaves object null; a failure
                    // in the Class path falls to the outer catch, with the same null result.
                    try {
                        object = mGson.fromJson(jsonObject.getString("data"), responseType);
                    } catch (Exception e) {
                        LogUtil.i("jsonpaser", e.toString() + "--------------------------");
                    }
                }
            }

        } catch (Exception e) {
            LogUtil.i("jsonpaser", "local json parser error!");
        }
        return object;
    }

    /**
     * @param context       Activity context
     * @param jsonString    jsonObject
     * @param responseClazz responseClazz
     * @param responseType  responseType
     */

    public void parserLocalJsontoObject(Context context, String jsonString, Class<?> responseClazz,
                                        Type responseType, BaseCallBack callBack) {
        Object object;
        try {
            object = null;
            Gson mGson = new Gson();
            if (responseClazz != null) {
                // A parse failure here is reported through failed by the outer catch.
                object = mGson.fromJson(jsonString, responseClazz);
            } else if (responseType != null) {
                try {
                    object = mGson.fromJson(jsonString, responseType);
                } catch (Exception e) {
                    LogUtil.i("jsonpaser", e.toString() + "--------------------------");
                }
            }
            // success receives null when both class and type are null or when the Type parse
            // failed.
            if (callBack != null) {
                callBack.success(object);
            }

        } catch (Exception e) {
            LogUtil.i("jsonpaser", "local json parser error!");
            if (callBack != null) {
                // Failures reach the callback with the fixed code 2001 and the exception text.
                callBack.failed(2001, e.toString());
            }
        }
    }

    /**
     * @param context    Activity context
     * @param jsonObject jsonObject
     */
    public List<String> parserJsonDynamic(Context context, JSONObject jsonObject) {
        List<String> stringList = new ArrayList<>();
        //解析JSON
        Iterator dataKey = jsonObject.keys();
        while (dataKey.hasNext()) {
            stringList.add(dataKey.next().toString());

        }
        return stringList;
    }

    /**
     * @param context      Activity context
     * @param resId        local json file raw 文件夹
     * @param responseType responseType
     */
    public void parserRegionJson(Context context, int resId, Type responseType, BaseCallBack callBack) {
        Object object = null;
        try {
            InputStream inStream = context.getResources().openRawResource(resId);

            ByteArrayOutputStream swapStream = new ByteArrayOutputStream();
            // Reads in 100-byte chunks until read returns -1, so a resource of any length is read
            // in full.
            byte[] buff = new byte[100];
            int rc;
            while ((rc = inStream.read(buff, 0, 100)) > 0) {
                swapStream.write(buff, 0, rc);
            }
            inStream.close();
            byte[] in2b = swapStream.toByteArray();
            String json = new String(in2b);
            Gson gson = new Gson();
            try {
                // A Gson failure reports failed(2001) and returns early, so success is not also
                // called.
                object = gson.fromJson(json, responseType);
            } catch (Exception e) {
                if (callBack != null) {
                    callBack.failed(2001, e.toString());
                }
                return;
            }

            if (callBack != null) {
                callBack.success(object);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // I/O errors, such as a missing resource id, also report failed(2001).
            if (callBack != null) {
                callBack.failed(2001, e.toString());
            }
        }
    }


    /**
     * 获取json
     *
     * @param context
     * @param strJson
     * @return
     */
    public JSONObject getJsonObject(Context context, String strJson) {
        JSONObject jsonObject = null;
        try {
            // Returns null when strJson is not valid JSON, so callers must check the result before
            // using it.
            jsonObject = new JSONObject(strJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 转换json解析body
     *
     * @param str
     * @param responseClazz
     * @param responseType
     * @param callBack
     */
    public void getClassByJsonObject(String str, Class<?> responseClazz, Type responseType, BaseCallBack callBack) {
        Gson gson = new Gson();
        Object object;
        // There is no catch here: Gson exceptions propagate to the caller, and the callback
        // receives neither success nor failed.
        if (responseClazz != null) {
            object = gson.fromJson(str, responseClazz);
        } else {
            object = gson.fromJson(str, responseType);
        }
        if (callBack != null) {
            callBack.success(object);
        }
    }
}
