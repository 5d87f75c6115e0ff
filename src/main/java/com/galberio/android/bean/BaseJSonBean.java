/*
 * Parses a JSON reply envelope into the inherited code and message fields plus raw data, flag and
 * extra strings. It also offers static helpers that turn JSON array text into string lists or
 * lists of bean subclasses. The String constructor and init(String) parse text into a JSONObject
 * and hand it to init(JSONObject), which copies only the keys present, so absent keys leave
 * earlier values untouched. newInstance builds a bean through its no-argument constructor by
 * reflection and then runs init on it; toModelList repeats this for each array element.
 */
package com.galberio.android.bean;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseJSonBean extends BaseBean {

    protected static final String JSON_FLAG = "flag";
    protected static final String JSON_DATA = "data";
    protected static final String JSON_STATUS = "code";
    protected static final String JSON_MSG = "message";
    protected static final String JSON_EXTRA = "extra";

    protected String flag;
    protected String data;
    protected String extra;

    public BaseJSonBean(byte itemViewType) {
        this.itemViewType = itemViewType;
    }

    /**
     * Empty method that ignores both arguments. It is an overload separate from init(String), so a
     * call with two strings parses nothing.
     */
    public void init(String status, String msg) {
    }

    /**
     * Parse failures are swallowed inside init(String), so the bean is still built, with its
     * defaults, when jsonSrc is not valid JSON.
     */
    public BaseJSonBean(String jsonSrc) {
        init(jsonSrc);
    }

    public BaseJSonBean() {
    }

    /**
     * Each key is copied only if present. optString and optInt convert types, so a nested data
     * object or array is kept as its JSON text, and a non-numeric code becomes 0. Subclasses can
     * override this to read further keys.
     */
    protected void init(JSONObject jSon) throws JSONException {
        if (jSon.has(JSON_MSG)) {
            error_msg = jSon.optString(JSON_MSG);
        }

        if (jSon.has(JSON_STATUS)) {
            rsp_code = jSon.optInt(JSON_STATUS);
        }

        if (jSon.has(JSON_DATA)) {
            data = jSon.optString(JSON_DATA);
        }

        if (jSon.has(JSON_FLAG)) {
            flag = jSon.optString(JSON_FLAG);
        }
        if (jSon.has(JSON_EXTRA)) {
            extra = jSon.optString(JSON_EXTRA);
        }

        if (jSon.has("error_code")) {
            error_code = jSon.optInt("error_code");
        }
    }

    /**
     * Returns with no change on null or empty input. A JSONException can only come from the
     * constructor before any field is set, so malformed text is printed and the bean stays as it
     * was.
     */
    public void init(String jsonSrc) {
        if (TextUtils.isEmpty(jsonSrc)) {
            return;
        }
        try {
            JSONObject jSon = new JSONObject(jsonSrc);
            init(jSon);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String toString() {
        return "BaseBean [toString()=" + super.toString() + "]";
    }

    public static ArrayList<String> toStringList(String jsonStr)
            throws JSONException {
        return toStringList(jsonStr, null);
    }

    /**
     * With no key, each element is read as a string, so ["a",1] gives "a" and "1". With a key,
     * each element must be an object and its value under that key is taken; a missing key yields
     * an empty string.
     */
    public static ArrayList<String> toStringList(String jsonStr, String keyName)
            throws JSONException {
        ArrayList<String> modelList = new ArrayList<>();

        if (TextUtils.isEmpty(jsonStr)) {
            return modelList;
        }

        JSONArray jSonArray = new JSONArray(jsonStr);

        for (int i = 0; i < jSonArray.length(); i++) {
            String model;
            if (keyName == null) {
                model = jSonArray.getString(i);
            } else {
                model = jSonArray.getJSONObject(i).optString(keyName);
            }
            modelList.add(model);
        }
        return modelList;
    }

    public static BaseJSonBean newInstance(Class<? extends BaseJSonBean> cls, String jsonSrc)
            throws JSONException {
        // Only null and the exact text {} give null. "{ }" still parses into a bean with defaults,
        // and empty or non-object text throws JSONException to the caller.
        if (jsonSrc == null || jsonSrc.equals("{}")) {
            return null;
        }
        return newInstance(cls, new JSONObject(jsonSrc));
    }

    /**
     * After printing the error, returns null when the class cannot be instantiated reflectively,
     * for example when it is abstract or has no accessible no-argument constructor. A null
     * JSONObject leaves the new bean unparsed.
     */
    private static BaseJSonBean newInstance(Class<? extends BaseJSonBean> cls, JSONObject jSon)
            throws JSONException {
        BaseJSonBean model = null;
        try {
            model = cls.newInstance();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }

        if (model != null && jSon != null) {
            model.init(jSon);
        }
        return model;
    }

    public static ArrayList<? extends BaseJSonBean> toModelList(String jsonSrc,
                                                                Class<? extends BaseJSonBean> cls) throws JSONException {
        // Null or empty text, a null class, or exactly {} gives an empty list instead of a parse
        // error.
        if (TextUtils.isEmpty(jsonSrc) || cls == null || jsonSrc.equals("{}")) {
            return new ArrayList<>();
        } else {
            return toModelList(new JSONArray(jsonSrc), cls);
        }
    }

    public static ArrayList<? extends BaseJSonBean> toModelList(JSONArray jSonArray,
                                                                Class<? extends BaseJSonBean> cls) throws JSONException {
        ArrayList<BaseJSonBean> modelList = new ArrayList<>();
        // An element that is not an object makes getJSONObject throw, which aborts the whole list.
        // A class that fails to instantiate adds a null entry rather than stopping.
        for (int i = 0; i < jSonArray.length(); i++) {
            BaseJSonBean model = newInstance(cls, jSonArray.getJSONObject(i));
            modelList.add(model);
        }
        return modelList;
    }


    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
