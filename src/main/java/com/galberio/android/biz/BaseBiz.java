/*
 * Base for business classes that send HTTP requests through OkGo and turn the JSON envelope of
 * each reply into calls on a BaseCallBack. Each request path first checks for a callback and a
 * network, adds token headers when the application holds a token, optionally enables
 * cache-then-request, tags the request with this object and parses the body with BaseJSonBean.
 * Status 10000 passes data and extra to success. Status 10004 shows a toast and posts a
 * LoginMessage instead of calling back. Anything else, and any transport or parse error, goes to
 * failed, with code 2001 used for local failures.
 */
package com.galberio.android.biz;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.galberio.android.application.BApplication;
import com.galberio.android.bean.AppToken;
import com.galberio.android.bean.BaseJSonBean;
import com.galberio.android.bean.LoginMessage;
import com.galberio.android.utils.ConstantsUtil;
import com.galberio.android.utils.LogUtil;
import com.galberio.android.utils.ToastUtil;
import com.galberio.android.utils.Util;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

public class BaseBiz {

    protected Context mContext;
    protected final String KEY_PARAMS_FIRST = "#";

    public BaseBiz(@NonNull Context context) {
        mContext = context;
    }

    /**
     * Builds a fresh paging map with both numbers as decimal strings, e.g. page 2 and size 20 give
     * pageNum "2" and pageSize "20"; callers may add further keys to it.
     */
    protected HashMap<String, String> getPagesMap(int page, int size) {
        HashMap<String, String> mapPages = new HashMap<>();
        mapPages.put("pageNum", String.valueOf(page));
        mapPages.put("pageSize", String.valueOf(size));

        return mapPages;
    }

    private Map<String, String> getAPPVersion(Map<String, String> mapVersion) {
        mapVersion.put("version_name", Util.getVersionName(BApplication.getInstance()));
        mapVersion.put("version_code", String.valueOf(Util.getVersionCode(BApplication.getInstance())));

        return mapVersion;
    }

    /**
     * 请求登录相关，有提示用户的过程
     */
    protected final void getRequestLogin(boolean isGet, @NonNull String url, @NonNull BaseCallBack callBack, Map<String, String> params) {
        // Passes false for caching, so neither path sets a cache mode here. isGet alone chooses
        // between a query-string GET and a JSON-body POST.
        if (isGet) {
            httpRequestGet(false, url, callBack, params);
        } else {
            httpRequestPost(false, url, callBack, params);
        }
    }

    /**
     * 每次请求获取所有的信息
     */
    private final void httpRequestGet(boolean isHasCache, final String url, final BaseCallBack callBack, Map<String, String> params) {
        // A null callback ends the call before anything is sent, since there would be nowhere to
        // report the result.
        if (callBack == null) {
            return;
        }

        // Being offline is reported synchronously through failed with code 2001, before any
        // request object is built.
        if (!Util.checkNetworkEnable(BApplication.getInstance().getApplicationContext())) {
            callBack.failed(2001, "请检查网路再试！");
            return;
        }

        GetRequest getRequest = OkGo.get(url);

        // Token and session-id headers are attached only when the application holds a token
        // object; otherwise the request is sent without them.
        AppToken appToken = BApplication.getInstance().getAppToken();
        if (appToken != null) {
            getRequest.headers("LS-Token", appToken.getToken());
            getRequest.headers("LS-Session-ID", appToken.getSessionId());
        }

        // Each URL with its params is cached under a key of its own.
        if (isHasCache) {
            // The key joins the URL with the params map's toString, so a null map gives a key
            // ending in "null".
            getRequest = getRequest.cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                    .cacheKey(url + params);
        }
        // The tag ties the request to this object so OkGo can cancel or group it. The params go
        // into the query string, and reads time out after 60 * 1000 ms, i.e. 60 seconds.
        getRequest.tag(this)
                .params(params)
                .readTimeOut(60 * 1000)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        try {
                            // Parsing with the base class reads only the envelope; data stays as
                            // raw text for the callback to interpret.
                            BaseJSonBean bean = BaseJSonBean.newInstance(BaseJSonBean.class, body);
                            if (bean == null) {
                                // An empty object carries no reply at all.
                                callBack.failed(2001, "服务器开小差，请稍后再试");
                            } else if (bean.isRequestSuccess()) {
                                // Only the two-string success overload is called, so a callback
                                // that overrides success(Object) alone is never notified.
                                callBack.success(bean.getData(), bean.getExtra());
                            } else {
                                // For 10004 the callback is never called, so a caller waiting for
                                // success or failed gets neither. The toast and the event are also
                                // skipped when mContext is null.
                                if (bean.getRsp_code() == 10004) {
                                    if (mContext != null) {
                                        ToastUtil.showToastShort("登录失效，请重新登录");
                                        EventBus.getDefault().post(new LoginMessage(true, ConstantsUtil.U_2222));
                                    }
                                    return;
                                }
                                // This GET path reports error_code here, while both POST paths
                                // report rsp_code.
                                callBack.failed(bean.getError_code(), bean.getError_msg());
                            }
                        } catch (JSONException e) {
                            // A body that is not a JSON object ends here, reported as a server
                            // failure.
                            e.printStackTrace();
                            callBack.failed(2001, "服务器开小差，请稍后再试");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Any error OkGo reports becomes code 2001 with a fixed message. The
                        // exception itself reaches only the superclass handler, and only the URL
                        // is logged.
                        callBack.failed(2001, "服务器开小差，请稍后再试");
                        LogUtil.d("error_url:" + url);
                    }
                });
    }

    /**
     * 每次请求获取所有的信息
     */
    private final void httpRequestPost(boolean isHasCache, final String url, final BaseCallBack callBack, Map<String, String> params) {
        // Follows httpRequestGet in its guards, headers and reply handling. It differs only in
        // sending the map as a JSON body and in how the cache key is built.
        if (callBack == null) {
            return;
        }

        if (!Util.checkNetworkEnable(BApplication.getInstance().getApplicationContext())) {
            callBack.failed(2001, "请检查网路再试！");
            return;
        }

        PostRequest postRequest = OkGo.post(url);

        AppToken appToken = BApplication.getInstance().getAppToken();
        if (appToken != null) {
            postRequest.headers("LS-Token", appToken.getToken());
            postRequest.headers("LS-Session-ID", appToken.getSessionId());
        }

        if (isHasCache) {
            // Unlike the GET path, the cache key is the URL alone, so POSTs with different bodies
            // to one URL share a cache entry.
            postRequest = postRequest.cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                    .cacheKey(url);
        }

        postRequest.tag(this)
                .upJson(new Gson().toJson(params))
                .readTimeOut(60 * 1000)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        try {
                            BaseJSonBean bean = BaseJSonBean.newInstance(BaseJSonBean.class, body);
                            if (bean == null) {
                                callBack.failed(2001, "服务器开小差，请稍后再试");
                            } else if (bean.isRequestSuccess()) {
                                callBack.success(bean.getData(), bean.getExtra());
                            } else {
                                if (bean.getRsp_code() == 10004) {
                                    if (mContext != null) {
                                        ToastUtil.showToastShort("登录失效，请重新登录");
                                        EventBus.getDefault().post(new LoginMessage(true, ConstantsUtil.U_2222));
                                    }
                                    return;
                                }
                                // Reports rsp_code as the error code, so callers of the POST paths
                                // see the server's status code rather than error_code.
                                callBack.failed(bean.getRsp_code(), bean.getError_msg());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callBack.failed(2001, "服务器开小差，请稍后再试");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        callBack.failed(2001, "服务器开小差，请稍后再试");
                        LogUtil.d("error_url:" + url);
                    }
                });
    }

    /**
     * Array部分
     */
    public final void httpRequestArray(boolean isHasCache, final String url, final BaseCallBack callBack, JSONArray array) {
        // Same flow as the map POST, but the caller's JSONArray is sent as the body unchanged.
        // Unlike the other two request methods, this one is public.
        if (callBack == null) {
            return;
        }

        if (!Util.checkNetworkEnable(BApplication.getInstance().getApplicationContext())) {
            callBack.failed(2001, "请检查网路再试！");
            return;
        }

        PostRequest postRequest = OkGo.post(url);

        AppToken appToken = BApplication.getInstance().getAppToken();
        if (appToken != null) {
            postRequest.headers("LS-Token", appToken.getToken());
            postRequest.headers("LS-Session-ID", appToken.getSessionId());
        }

        if (isHasCache) {
            // The cache key is again the URL only, so it shares an entry with any other cached
            // POST to the same URL.
            postRequest = postRequest.cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                    .cacheKey(url);
        }

        postRequest.tag(this)
                .upJson(array)
                .readTimeOut(60 * 1000)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        try {
                            BaseJSonBean bean = BaseJSonBean.newInstance(BaseJSonBean.class, body);
                            if (bean == null) {
                                callBack.failed(2001, "服务器开小差，请稍后再试");
                            } else if (bean.isRequestSuccess()) {
                                callBack.success(bean.getData(), bean.getExtra());
                            } else {
                                if (bean.getRsp_code() == 10004) {
                                    if (mContext != null) {
                                        ToastUtil.showToastShort("登录失效，请重新登录");
                                        EventBus.getDefault().post(new LoginMessage(true, ConstantsUtil.U_2222));
                                    }
                                    return;
                                }
                                // As in the map POST, the server's status code, not error_code, is
                                // what failed receives.
                                callBack.failed(bean.getRsp_code(), bean.getError_msg());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callBack.failed(2001, "服务器开小差，请稍后再试");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Local and transport failures share code 2001 with the offline case, so
                        // callers can tell them apart only by message.
                        callBack.failed(2001, "服务器开小差，请稍后再试");
                        LogUtil.d("error_url:" + url);
                    }
                });
    }

    private String getAppToken() {
        if (BApplication.getInstance() != null && BApplication.getInstance().getAppToken() != null &&
                !TextUtils.isEmpty(BApplication.getInstance().getAppToken().getToken())) {
            return BApplication.getInstance().getAppToken().getToken();
        }

        return "";
    }

}
