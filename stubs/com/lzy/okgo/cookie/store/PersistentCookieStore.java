// Stand-in for the OkGo 2.x HTTP library: cookies kept by host in the app's SharedPreferences.
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Each cookie is kept as its Set-Cookie text under host plus name, so same-named cookies on one
 * host overwrite each other, and is reparsed on every load with no in-memory cache.
 */
public class PersistentCookieStore implements CookieStore {
    private final SharedPreferences prefs = OkGo.getContext().getSharedPreferences("okgo_cookie", Context.MODE_PRIVATE);

    @Override
    public void saveCookie(HttpUrl url, Cookie cookie) {
        prefs.edit().putString(url.host() + "|" + cookie.name(), cookie.toString()).commit();
    }

    @Override
    public List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (entry.getKey().startsWith(url.host() + "|")) {
                Cookie cookie = Cookie.parse(url, (String) entry.getValue());
                if (cookie != null && cookie.matches(url)) {
                    cookies.add(cookie);
                }
            }
        }
        return cookies;
    }
}
