/*
 * Maps the whole JSON response onto a BenefitBean without checking any code field. Server error
 * replies therefore come back as bean contents, not exceptions.
 */
package com.caldatra.app.callback;

import com.caldatra.app.bean.BenefitBean;
import com.google.gson.Gson;
import com.lzy.okhttputils.a.a;

import okhttp3.Response;

import org.json.JSONObject;

public abstract class BenefitParser extends a<BenefitBean> {


    @Override
    public BenefitBean b(Response response) throws Exception {
        return parseBenefit(response);
    }

    public BenefitBean parseBenefit(Response response) throws Exception {
        // Parsing into JSONObject first rejects any body that is not a JSON object, failing with
        // JSONException.
        JSONObject object = new JSONObject(response.body().string());
        //成功返回
        return new Gson().fromJson(object.toString(), BenefitBean.class);
    }

}
