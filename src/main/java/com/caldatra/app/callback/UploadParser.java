/*
 * Maps the whole JSON response onto an UploadBean with no code check, so any server-side failure
 * is visible only in the bean's fields.
 */
package com.caldatra.app.callback;

import com.caldatra.app.bean.UploadBean;
import com.google.gson.Gson;
import com.lzy.okhttputils.a.a;

import okhttp3.Response;

import org.json.JSONObject;

public abstract class UploadParser extends a<UploadBean> {
    @Override
    public UploadBean b(Response response) throws Exception {
        return parseUpload(response);
    }

    public UploadBean parseUpload(Response response) throws Exception {
        // Parsing into JSONObject first makes non-object bodies fail with JSONException.
        JSONObject object = new JSONObject(response.body().string());
        //成功返回
        return new Gson().fromJson(object.toString(),UploadBean.class);
    }
}
