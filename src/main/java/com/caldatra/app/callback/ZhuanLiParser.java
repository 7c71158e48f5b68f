/*
 * Decodes the "body" value of a JSON response into a ZhuanLiBean when code is "0000". Any other
 * code throws TaskException with the code and message, and b only calls parseZhuanLi.
 */
package com.caldatra.app.callback;

import com.caldatra.app.bean.ZhuanLiBean;
import com.google.gson.Gson;
import com.lzy.okhttputils.a.a;
import com.lzy.okhttputils.https.TaskException;

import okhttp3.Response;

import org.json.JSONObject;

public abstract class ZhuanLiParser extends a {

    @Override
    public Object b(Response response) throws Exception {
        return parseZhuanLi(response);
    }

    public ZhuanLiBean parseZhuanLi(Response response) throws Exception {
        ZhuanLiBean data;
        JSONObject object = new JSONObject(response.body().string());
        String code = object.optString("code");
        if ("0000".equals(code)) {
            // Only the body object is mapped; top-level keys such as code and message do not reach
            // the bean.
            data = new Gson().fromJson(object.optString("body"), ZhuanLiBean.class);
        } else {
            throw new TaskException(object.optString("code"), object.optString("message"));
        }
        //成功返回
        return data;
    }
}
