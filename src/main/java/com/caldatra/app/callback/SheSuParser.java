/*
 * Decodes the "body" value of a JSON response into a SheSuBean when code is "0000". Any other code
 * throws TaskException with the code and message, and b only calls parseSheSu.
 */
package com.caldatra.app.callback;

import com.caldatra.app.bean.SheSuBean;
import com.google.gson.Gson;
import com.lzy.okhttputils.a.a;
import com.lzy.okhttputils.https.TaskException;

import okhttp3.Response;

import org.json.JSONObject;

public abstract class SheSuParser extends a {

    @Override
    public Object b(Response response) throws Exception {
        return parseSheSu(response);
    }

    public SheSuBean parseSheSu(Response response) throws Exception {
        SheSuBean data;
        JSONObject object = new JSONObject(response.body().string());
        String code = object.optString("code");

        if ("0000".equals(code)) {
            // optString turns the body object back into JSON text for Gson to map.
            data = new Gson().fromJson(object.optString("body"), SheSuBean.class);
        } else {
            throw new TaskException(object.optString("code"), object.optString("message"));
        }
        //成功返回
        return data;
    }
}
