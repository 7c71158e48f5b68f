/*
 * Parses a response into a list of IcinfoAllBean: the reply must have code "0000", otherwise a
 * TaskException with the reply's code and message is thrown; on success the icinfoAll array inside
 * body is mapped with Gson.
 */
package com.caldatra.app.callback;

import com.caldatra.app.bean.IcinfoAllBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.a.a;
import com.lzy.okhttputils.https.TaskException;

import java.util.List;

import org.json.JSONObject;

import okhttp3.Response;

/**
 * icinfoAll 列表
 */
public abstract class IcinfoCallback extends a {
    @Override
    public Object b(Response response) throws Exception {
        return parseIcinfoList(response);
    }

    public List<IcinfoAllBean> parseIcinfoList(Response response) throws Exception {
        JSONObject jsonObject = new JSONObject(response.body().string());
        String message;
        String code = jsonObject.optString("code");
        if (!"0000".equals(code)) {
            message = jsonObject.optString("message");
            throw new TaskException(code, message);
        }

        Gson gson = new Gson();
        // optString returns the array as JSON text, or an empty string when the key is missing, in
        // which case Gson returns null rather than an empty list.
        String icinfoAll = jsonObject.optJSONObject("body").optString("icinfoAll");
        return gson.fromJson(icinfoAll, new TypeToken<List<IcinfoAllBean>>() {
        }.getType());
    }
}
