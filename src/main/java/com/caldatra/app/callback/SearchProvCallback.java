/*
 * Parses a reply into a SearchProvBean: code "0000" is required, any other code throws a
 * TaskException with that code and message, and on success the body object is mapped with Gson.
 */
package com.caldatra.app.callback;

import com.caldatra.app.bean.SearchProvBean;
import com.google.gson.Gson;
import com.lzy.okhttputils.a.a;
import com.lzy.okhttputils.https.TaskException;

import org.json.JSONObject;

import okhttp3.Response;

/**
 * 筛选省份信息
 */
public abstract class SearchProvCallback extends a {
    @Override
    public Object b(Response response) throws Exception {
        return parseSearchProv(response);
    }

    public SearchProvBean parseSearchProv(Response response) throws Exception {
        JSONObject jsonObject = new JSONObject(response.body().string());
        String message;
        String code = jsonObject.optString("code");
        if (!"0000".equals(code)) {
            message = jsonObject.optString("message");
            throw new TaskException(code, message);
        }

        Gson gson = new Gson();
        // body is passed as JSON text; if it is missing the text is empty and Gson returns null.
        return gson.fromJson(jsonObject.optString("body"), SearchProvBean.class);
    }
}
