/*
 * Reads the body as JSON, throws TaskException unless code is "0000", and deserializes the
 * "icinfo" object nested inside "body" into an IcinfoBean with Gson.
 */
package com.caldatra.app.callback;

import com.caldatra.app.bean.IcinfoBean;
import com.google.gson.Gson;
import com.lzy.okhttputils.a.a;
import com.lzy.okhttputils.https.TaskException;

import okhttp3.Response;

import org.json.JSONObject;

public abstract class IcinfoParser extends a<IcinfoBean> {


    public IcinfoParser() {
    }


    @Override
    public IcinfoBean b(Response response) throws Exception {
        return parseIcinfo(response);
    }

    public IcinfoBean parseIcinfo(Response response) throws Exception {
        JSONObject object = new JSONObject(response.body().string());
        if(!"0000".equals(object.optString("code"))){
            throw new TaskException(object.optString("code"),object.optString("message"));
        }
        // optJSONObject returns null when "body" is absent or not an object, and the chained
        // optString call then throws NullPointerException out of this method.
        String body = object.optJSONObject("body").optString("icinfo");
        return new Gson().fromJson(body, IcinfoBean.class);
    }
}
