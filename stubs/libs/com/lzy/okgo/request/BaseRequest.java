// Stand-in for OkGo 2.x's request base: headers, tag, read timeout, cache settings, execute over OkHttp 3.
package com.lzy.okgo.request;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {
    private final String url;
    private final Headers.Builder headers = new Headers.Builder();
    private Object tag;
    private long readTimeOut;

    BaseRequest(String url) {
        this.url = url;
    }

    public R headers(String key, String value) {
        if (value != null) headers.set(key, value);
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R readTimeOut(long ms) {
        readTimeOut = ms;
        return (R) this;
    }

    public R cacheMode(CacheMode mode) {
        // Ignored: OkGo's FIRST_CACHE_THEN_REQUEST would first hand the callback a cached body and
        // then the network one, but this stub only ever delivers the network reply.
        return (R) this;
    }

    public R cacheKey(String key) {
        return (R) this;
    }

    /** The URL, with scheme, host and port replaced by the system property shop.server when set. */
    HttpUrl.Builder url() {
        HttpUrl.Builder b = HttpUrl.get(url).newBuilder();
        // Unlike OkGo, which sends to the URL as given, a set shop.server property sends every
        // request to that server, keeping the path and query.
        String server = System.getProperty("shop.server");
        if (server == null) return b;
        HttpUrl s = HttpUrl.get(server);
        return b.scheme(s.scheme()).host(s.host()).port(s.port());
    }

    abstract Request.Builder request();

    public void execute(final StringCallback callback) {
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        if (readTimeOut > 0) client = client.newBuilder().readTimeout(readTimeOut, TimeUnit.MILLISECONDS).build();
        final Handler main = OkGo.getInstance().getDelivery();
        client.newCall(request().headers(headers.build()).tag(tag).build()).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                main.post(() -> {
                    if (!call.isCanceled()) callback.onError(call, null, e);
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                String body;
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                final String text = body;
                main.post(() -> {
                    if (call.isCanceled()) return;
                    if (response.isSuccessful()) callback.onSuccess(text, call, response);
                    else callback.onError(call, response, new IOException("HTTP " + response.code() + " " + call.request().url()));
                });
            }
        });
    }
}
