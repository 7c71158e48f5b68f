/*
 * Reads the body as JSON, throws TaskException with the response's code and message unless code
 * equals "0000", and maps the whole "body" value onto an IcinfoMoreBean with Gson.
 */
package com.caldatra.app.callback;

import com.caldatra.app.bean.IcinfoMoreBean;
import com.google.gson.Gson;
import com.lzy.okhttputils.a.a;
import com.lzy.okhttputils.https.TaskException;

import okhttp3.Response;

import org.json.JSONObject;

public abstract class IcinfoMoreParser extends a<IcinfoMoreBean> {


    public IcinfoMoreParser() {
    }


    @Override
    public IcinfoMoreBean b(Response response) throws Exception {
        return parseIcinfoMore(response);
    }

    public IcinfoMoreBean parseIcinfoMore(Response response) throws Exception {
        // string() consumes the body, so it can be read only once per response; malformed JSON
        // makes this constructor throw.
        JSONObject object = new JSONObject(response.body().string());
        if(!"0000".equals(object.optString("code"))){
            throw new TaskException(object.optString("code"),object.optString("message"));
        }
        String body = object.optString("body");
        return new Gson().fromJson(body,IcinfoMoreBean.class);
    }
}
