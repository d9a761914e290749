// Stand-in for the OkGo 2.x HTTP library (not served by any registry): the members this SDK calls, over OkHttp.
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.CookieStore;
import com.lzy.okgo.request.PostRequest;

import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();
    private static Application context;

    private OkHttpClient client = new OkHttpClient();
    private CookieJarImpl cookieJar;
    private int retryCount;
    private Logger logger;
    private Level level;

    public static void init(Application app) {
        context = app;
    }

    public static Context getContext() {
        return context;
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    /**
     * Here isLogException is ignored, and nothing logs requests unless log is called. OkGo's own
     * debug adds a logging interceptor and passes isLogException to its logger.
     */
    public OkGo debug(String tag, Level level, boolean isLogException) {
        this.logger = Logger.getLogger(tag);
        this.level = level;
        return this;
    }

    /** Only NO_CACHE exists: nothing is cached. */
    public OkGo setCacheMode(CacheMode cacheMode) {
        return this;
    }

    public OkGo setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public OkGo setCookieStore(CookieStore cookieStore) {
        cookieJar = new CookieJarImpl(cookieStore);
        client = client.newBuilder().cookieJar(cookieJar).build();
        return this;
    }

    public CookieJarImpl getCookieJar() {
        return cookieJar;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void log(String msg) {
        if (logger != null) {
            logger.log(level, msg);
        }
    }
}
