// Stand-in for the OkGo 2.x HTTP library: requests are never cached.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
