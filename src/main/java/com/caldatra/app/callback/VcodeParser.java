/*
 * Maps the whole JSON reply onto a VcodeBean when code is "0". Other codes throw TaskException
 * with the code and message, and b is typed as VcodeBean via the generic superclass.
 */
package com.caldatra.app.callback;

import com.caldatra.app.bean.VcodeBean;
import com.google.gson.Gson;
import com.lzy.okhttputils.a.a;
import com.lzy.okhttputils.https.TaskException;

import okhttp3.Response;

import org.json.JSONObject;

public abstract class VcodeParser extends a<VcodeBean> {

    @Override
    public VcodeBean b(Response response) throws Exception {
        return parseVcode(response);
    }

    public VcodeBean parseVcode(Response response) throws Exception {
        VcodeBean data;
        JSONObject object = new JSONObject(response.body().string());
        String code = object.optString("code");

        if ("0".equals(code)) {
            // The full envelope is decoded, so VcodeBean is matched against top-level keys such as
            // code.
            data = new Gson().fromJson(object.toString(),VcodeBean.class);
        } else {
            throw new TaskException(object.optString("code"), object.optString("message"));
        }
        //成功返回
        return data;
    }
}
