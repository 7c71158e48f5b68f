package com.caldatra.app.callback;

import com.caldatra.app.bean.DebtBean;
import com.google.gson.Gson;
import com.lzy.okhttputils.a.a;

import okhttp3.ab;

import org.json.JSONObject;

public abstract class DebtParser extends a<DebtBean> {


    @Override
    public DebtBean b(ab response) throws Exception {
        return parseDebt(response);
    }

    /**
     * No code check; the whole response maps to DebtBean. Non-object text throws JSONException
     * first.
     */
    public DebtBean parseDebt(ab response) throws Exception {
        DebtBean data;
        JSONObject object = new JSONObject(response.h().g());
        data = new Gson().fromJson(object.toString(), DebtBean.class);
        //成功返回
        return data;
    }

}
