/*
 * Returns only the "code" field of a JSON response as a String, whatever its value, and discards
 * the rest. Any success or failure decision is left to the caller.
 */
package com.caldatra.app.callback;

import com.google.gson.Gson;
import com.lzy.okhttputils.a.a;

import okhttp3.Response;

import org.json.JSONObject;

public abstract class CodeParser extends a<String> {

    @Override
    public String b(Response response) throws Exception {
        return parseCode(response);
    }

    public String parseCode(Response response) throws Exception {
        JSONObject object = new JSONObject(response.body().string());

        //成功返回
        return new Gson().fromJson(object.optString("code"),String.class);
    }
}
