/*
 * For code "0000", maps the "body" value of a JSON response onto a ZhixingBean. Other codes throw
 * TaskException with the code and message, and b forwards to parseZhixing.
 */
package com.caldatra.app.callback;

import com.caldatra.app.bean.ZhixingBean;
import com.google.gson.Gson;
import com.lzy.okhttputils.a.a;
import com.lzy.okhttputils.https.TaskException;

import okhttp3.Response;

import org.json.JSONObject;

public abstract class ZhixingParser extends a {

    @Override
    public Object b(Response response) throws Exception {
        return parseZhixing(response);
    }

    public ZhixingBean parseZhixing(Response response) throws Exception {
        ZhixingBean data;
        JSONObject object = new JSONObject(response.body().string());
        String code = object.optString("code");

        if ("0000".equals(code)) {
            // optString hands Gson the body object as JSON text, so ZhixingBean's fields
            // correspond to keys inside body.
            data = new Gson().fromJson(object.optString("body"), ZhixingBean.class);
        } else {
            throw new TaskException(object.optString("code"), object.optString("message"));
        }
        //成功返回
        return data;
    }
}
