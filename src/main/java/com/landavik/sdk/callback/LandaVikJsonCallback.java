/*
 * Parses a response body with Gson into the subclass's type argument.
 */
package com.landavik.sdk.callback;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;

import okhttp3.Response;

/**
 * 把返回的json转成子类泛型T
 */
public abstract class LandaVikJsonCallback<T> extends AbsCallback<T> {

    @Override
    public T convertSuccess(Response response) throws Exception {
        // This works only when the runtime class extends this class directly with a concrete T, as
        // an anonymous subclass does; a raw subclass fails this cast.
        ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
        return new Gson().fromJson(response.body().string(), type.getActualTypeArguments()[0]);
    }
}
