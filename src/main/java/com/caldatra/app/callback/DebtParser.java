/*
 * Maps the whole JSON response onto a DebtBean without inspecting a code field, so failures
 * surface only as bean contents.
 */
package com.caldatra.app.callback;

import com.caldatra.app.bean.DebtBean;
import com.google.gson.Gson;
import com.lzy.okhttputils.a.a;

import okhttp3.Response;

import org.json.JSONObject;

public abstract class DebtParser extends a<DebtBean> {


    @Override
    public DebtBean b(Response response) throws Exception {
        return parseDebt(response);
    }

    public DebtBean parseDebt(Response response) throws Exception {
        // Parsing into JSONObject first makes a non-object body fail with JSONException.
        JSONObject object = new JSONObject(response.body().string());
        //成功返回
        return new Gson().fromJson(object.toString(), DebtBean.class);
    }

}
