// Stand-in for OkGo 2.x's PostRequest: a JSON body, or a multipart upload of files.
package com.lzy.okgo.request;

import java.io.File;
import java.net.URLConnection;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;

public class PostRequest extends BaseRequest<PostRequest> {
    private String json = "";
    private MultipartBody.Builder multipart;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest upJson(String json) {
        this.json = json;
        return this;
    }

    public PostRequest upJson(JSONArray array) {
        return upJson(array.toString());
    }

    /** Each file becomes a multipart part named key; the request is then sent as multipart. */
    public PostRequest addFileParams(String key, List<File> files) {
        if (multipart == null) multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (File f : files) {
            String type = URLConnection.guessContentTypeFromName(f.getName());
            multipart.addFormDataPart(key, f.getName(),
                    RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), f));
        }
        return this;
    }

    @Override
    Request.Builder request() {
        RequestBody body = multipart != null ? multipart.build()
                : RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return new Request.Builder().url(url().build()).post(body);
    }
}
