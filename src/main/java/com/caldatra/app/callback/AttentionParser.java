/*
 * Maps the entire JSON reply, not a nested field, onto an AttentionBean when code is "0". Other
 * codes throw TaskException with the code and message, and the generic superclass types b as
 * AttentionBean.
 */
package com.caldatra.app.callback;

import com.caldatra.app.bean.AttentionBean;
import com.google.gson.Gson;
import com.lzy.okhttputils.a.a;
import com.lzy.okhttputils.https.TaskException;

import okhttp3.Response;

import org.json.JSONObject;

public abstract class AttentionParser extends a<AttentionBean> {

    @Override
    public AttentionBean b(Response response) throws Exception {
        return parseAttention(response);
    }

    public AttentionBean parseAttention(Response response) throws Exception {
        AttentionBean data;
        JSONObject object = new JSONObject(response.body().string());
        String code = object.optString("code");

        // A numeric code 0 also matches here, since optString renders it as "0".
        if ("0".equals(code)) {
            data = new Gson().fromJson(object.toString(),AttentionBean.class);
        } else {
            throw new TaskException(object.optString("code"), object.optString("message"));
        }
        //成功返回
        return data;
    }
}
