// Stand-in for the OkGo 2.x HTTP library: a form POST run on a background thread, retried up to the
// retry count, its result handed to the callback on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs the request on a new thread, where the first try uses the call and each retry a clone,
 * because an OkHttp Call runs only once: a retry count of 2 gives three tries. convertSuccess runs
 * on that thread, and any failure, carrying the last response or null, reaches onError on the main
 * thread.
 */
public class PostRequest {
    private final String url;
    private final FormBody.Builder form = new FormBody.Builder();
    private Object tag;

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public PostRequest params(Map<String, String> params) {
        for (Map.Entry<String, String> entry : params.entrySet()) {
            form.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return this;
    }

    public <T> void execute(final AbsCallback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        final Call call = okGo.getOkHttpClient().newCall(new Request.Builder().url(url).tag(tag).post(form.build()).build());
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Response response = null;
            try {
                for (int i = 0; ; i++) {
                    try {
                        response = (i == 0 ? call : call.clone()).execute();
                        break;
                    } catch (IOException e) {
                        if (i >= okGo.getRetryCount()) {
                            throw e;
                        }
                    }
                }
                okGo.log("POST " + url + " -> " + response.code());
                T t = callback.convertSuccess(response);
                Response done = response;
                main.post(() -> callback.onSuccess(t, call, done));
            } catch (Exception e) {
                okGo.log("POST " + url + " failed: " + e);
                Response failed = response;
                main.post(() -> callback.onError(call, failed, e));
            }
        }).start();
    }
}
