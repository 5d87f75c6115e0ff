// Stand-in for OkGo 2.x's StringCallback: receives the body as text, on the main thread.
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class StringCallback {

    public abstract void onSuccess(String body, Call call, Response response);

    /** response is null when no HTTP reply came. */
    public void onError(Call call, Response response, Exception e) {
        e.printStackTrace();
    }
}
