package com.caldatra.app.callback;

import com.google.gson.Gson;
import com.lzy.okhttputils.a.a;

import okhttp3.ab;

import org.json.JSONObject;

public abstract class CodeParser extends a<String> {

    @Override
    public String b(ab response) throws Exception {
        return parseCode(response);
    }

    /**
     * Returns the code whatever it is, with no success check; a missing code gives "" and Gson
     * returns null.
     */
    public String parseCode(ab response) throws Exception {
        String data;
        JSONObject object = new JSONObject(response.h().g());
        data = new Gson().fromJson(object.optString("code"),String.class);

        //成功返回
        return data;
    }
}
