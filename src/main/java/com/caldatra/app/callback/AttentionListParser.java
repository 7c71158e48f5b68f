/*
 * Builds an AttentionListBean from the whole "body" value when code is "0000". Code "113" yields
 * null rather than an error, and every other code throws TaskException with the code and message.
 */
package com.caldatra.app.callback;

import com.caldatra.app.bean.AttentionListBean;
import com.google.gson.Gson;
import com.lzy.okhttputils.a.a;
import com.lzy.okhttputils.https.TaskException;

import okhttp3.Response;

import org.json.JSONObject;

public abstract class AttentionListParser extends a {

    @Override
    public Object b(Response response) throws Exception {
        return parseAttentionList(response);
    }

    public AttentionListBean parseAttentionList(Response response) throws Exception {
        AttentionListBean data;
        JSONObject object = new JSONObject(response.body().string());
        String code = object.optString("code");
        if ("0000".equals(code)) {
            data = new Gson().fromJson(object.optString("body"),AttentionListBean.class);
        } else if("113".equals(code)){
            return null;
        } else {
            throw new TaskException(object.optString("code"), object.optString("message"));
        }
        //成功返回
        return data;
    }
}
