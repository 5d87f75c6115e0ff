// Stand-in for OkGo 2.x (com.lzy.okgo:okgo): the members the app calls, over OkHttp 3.
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkGo {
    private static OkGo instance;
    private final OkHttpClient.Builder builder = new OkHttpClient.Builder();
    private OkHttpClient client = builder.build();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static void init(Application app) {
        // Replaces the instance and drops any timeouts or debug set before, whereas OkGo's init
        // only stores the Application.
        instance = new OkGo();
    }

    public static synchronized OkGo getInstance() {
        if (instance == null) instance = new OkGo();
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public Handler getDelivery() {
        return handler;
    }

    public OkGo setConnectTimeout(long ms) {
        client = builder.connectTimeout(ms, TimeUnit.MILLISECONDS).build();
        return this;
    }

    public OkGo setReadTimeOut(long ms) {
        client = builder.readTimeout(ms, TimeUnit.MILLISECONDS).build();
        return this;
    }

    public OkGo setWriteTimeOut(long ms) {
        client = builder.writeTimeout(ms, TimeUnit.MILLISECONDS).build();
        return this;
    }

    /** Logs each request and its status under tag; failures too when isLogException. */
    public void debug(String tag, Level level, boolean isLogException) {
        Logger log = Logger.getLogger(tag);
        // Logs only method, URL and status, whereas OkGo's logging interceptor also prints headers
        // and bodies.
        client = builder.addInterceptor(chain -> {
            Request r = chain.request();
            log.log(level, "--> " + r.method() + " " + r.url());
            try {
                Response res = chain.proceed(r);
                log.log(level, "<-- " + res.code() + " " + r.url());
                return res;
            } catch (IOException e) {
                if (isLogException) log.log(level, "<-- failed " + r.url(), e);
                throw e;
            }
        }).build();
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    /** Cancels queued and running requests tagged with tag; their callbacks are not delivered. */
    public void cancelTag(Object tag) {
        for (Call c : client.dispatcher().queuedCalls()) if (tag.equals(c.request().tag())) c.cancel();
        for (Call c : client.dispatcher().runningCalls()) if (tag.equals(c.request().tag())) c.cancel();
    }
}
