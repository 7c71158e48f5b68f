/*
 * Maps any JSON object reply with Gson into plain Java structures, where objects become maps,
 * arrays become lists and numbers become Double, with no code check.
 */
package com.caldatra.app.callback;

import com.google.gson.Gson;
import com.lzy.okhttputils.a.a;

import org.json.JSONObject;

import okhttp3.Response;

/**
 * 将整个响应解析为通用对象
 */
public abstract class ObjectCallback extends a<Object> {
    @Override
    public Object b(Response response) throws Exception {
        JSONObject object = new JSONObject(response.body().string());
        Gson gson = new Gson();
        return gson.fromJson(object.toString(), Object.class);
    }
}
