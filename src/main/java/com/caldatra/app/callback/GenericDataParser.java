/*
 * Finds T from the subclass's generic superclass and uses it as Gson's target for the reply's
 * "data" text. A code other than "0" throws TaskException with the code and the data text, while T
 * equal to String skips the code check entirely.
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
 * 泛型解析：响应形如 {"code":0,"data":...}，data 字段按子类声明的泛型类型解析，
 * 可以是一个实体bean，也可以是一个List
 * <p>
 * ================================================
 */
public abstract class GenericDataParser<T> extends a<T> {

    @Override
    public T b(Response response) throws Exception {
        // This yields a ParameterizedType only when the runtime class directly extends
        // GenericDataParser with a concrete argument, as in new GenericDataParser<UserBean>(){}.
        // Otherwise the raw Response is returned, cast to T.
        Type genType = getClass().getGenericSuperclass();
        Type type;
        if (genType instanceof ParameterizedType) {
            type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            JSONObject object = new JSONObject(response.body().string());
            if (type == String.class) {
                // The String case returns data as text even when code signals an error.
                return (T) object.optString("data");
            } else {
                if ("0".equals(object.optString("code"))) {
                    return new Gson().fromJson(object.optString("data"),type);
                } else {
                    throw new TaskException(object.optString("code"),object.optString("data"));
                }
            }
        }
        return (T) response;
    }
}
