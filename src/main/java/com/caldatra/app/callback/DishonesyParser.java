/*
 * For code "0000", decodes the "body" value of a JSON response into a DishonesyBean. Any other
 * code throws TaskException with the code and message, and b forwards to parseDishonesy.
 */
package com.caldatra.app.callback;

import com.caldatra.app.bean.DishonesyBean;
import com.google.gson.Gson;
import com.lzy.okhttputils.a.a;
import com.lzy.okhttputils.https.TaskException;

import okhttp3.Response;

import org.json.JSONObject;

public abstract class DishonesyParser extends a {

    @Override
    public Object b(Response response) throws Exception {
        return parseDishonesy(response);
    }

    public DishonesyBean parseDishonesy(Response response) throws Exception {
        DishonesyBean data;
        JSONObject object = new JSONObject(response.body().string());
        String code = object.optString("code");

        if ("0000".equals(code)) {
            // optString hands Gson the body object as JSON text, so DishonesyBean's fields must
            // match keys inside body.
            data = new Gson().fromJson(object.optString("body"),DishonesyBean.class);
        } else {
            throw new TaskException(object.optString("code"), object.optString("message"));
        }
        //成功返回
        return data;
    }
}
