/*
 * Maps the whole JSON response onto a ChangeAllBean with no check of the code field. Error replies
 * are therefore returned as beans rather than thrown.
 */
package com.caldatra.app.callback;

import com.caldatra.app.bean.ChangeAllBean;
import com.google.gson.Gson;
import com.lzy.okhttputils.a.a;

import okhttp3.Response;

import org.json.JSONObject;

public abstract class ChangeAllParser extends a<ChangeAllBean> {

    @Override
    public ChangeAllBean b(Response response) throws Exception {
        return parseChangeAll(response);
    }

    public ChangeAllBean parseChangeAll(Response response) throws Exception {
        // The JSONObject step makes a non-object body fail here with JSONException before Gson
        // runs.
        JSONObject object = new JSONObject(response.body().string());
        return new Gson().fromJson(object.toString(), ChangeAllBean.class);
    }
}
