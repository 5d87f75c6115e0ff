// Stand-in for OkGo 2.x's GetRequest: params go into the query string.
package com.lzy.okgo.request;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetRequest extends BaseRequest<GetRequest> {
    private final Map<String, String> params = new LinkedHashMap<>();

    public GetRequest(String url) {
        super(url);
    }

    public GetRequest params(Map<String, String> params) {
        if (params != null) this.params.putAll(params);
        return this;
    }

    @Override
    Request.Builder request() {
        HttpUrl.Builder url = url();
        for (Map.Entry<String, String> p : params.entrySet()) url.addQueryParameter(p.getKey(), p.getValue());
        return new Request.Builder().url(url.build()).get();
    }
}
