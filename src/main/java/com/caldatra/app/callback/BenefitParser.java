package com.caldatra.app.callback;

import com.caldatra.app.bean.BenefitBean;
import com.google.gson.Gson;
import com.lzy.okhttputils.a.a;

import okhttp3.ab;

import org.json.JSONObject;

public abstract class BenefitParser extends a<BenefitBean> {


    @Override
    public BenefitBean b(ab response) throws Exception {
        return parseBenefit(response);
    }

    /**
     * No code check; the whole response maps to BenefitBean. Non-object text throws JSONException
     * before Gson.
     */
    public BenefitBean parseBenefit(ab response) throws Exception {
        BenefitBean data;
        JSONObject object = new JSONObject(response.h().g());
        data = new Gson().fromJson(object.toString(), BenefitBean.class);
        //成功返回
        return data;
    }

}
