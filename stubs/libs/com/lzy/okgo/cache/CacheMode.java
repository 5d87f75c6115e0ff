// Stand-in for OkGo 2.x's CacheMode: accepted by requests, no cache is kept (the request always runs).
package com.lzy.okgo.cache;

public enum CacheMode {
    FIRST_CACHE_THEN_REQUEST
}
