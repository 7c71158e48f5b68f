/*
 * Uses the subclass's type argument T to decode the whole JSON reply when code is "0", and throws
 * TaskException with the code and data text otherwise. For T equal to String it returns only the
 * data field, unchecked.
 */
package com.caldatra.app.callback;

import com.google.gson.Gson;
import com.lzy.okhttputils.a.a;
import com.lzy.okhttputils.https.TaskException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

import org.json.JSONObject;

/**
 * ================================================
 * 泛型解析，解析整个响应
 * <p>
 * ================================================
 */
public abstract class RawDataParser<T> extends a<T> {

    @Override
    public T b(Response response) throws Exception {
        // A ParameterizedType appears only when the runtime class directly supplies T, as in new
        // RawDataParser<Foo>(){}. Otherwise the Response itself is returned, cast to T.
        Type genType = getClass().getGenericSuperclass();
        Type type;
        if (genType instanceof ParameterizedType) {
            type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            JSONObject object = new JSONObject(response.body().string());
            if (type == String.class) {
                return (T) object.optString("data");
            } else {
                if ("0".equals(object.optString("code"))) {
                    // Here Gson maps T against the top-level keys such as code and data, not
                    // against the data payload alone.
                    return new Gson().fromJson(object.toString(), type);
                } else {
                    throw new TaskException(object.optString("code"), object.optString("data"));
                }
            }
        }
        return (T) response;
    }
}
