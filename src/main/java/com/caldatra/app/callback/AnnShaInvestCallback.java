/*
 * Reads the response body as a JSON object and maps all of it with Gson into an
 * AnnShaInvestAllBean, without checking any code field.
 */
package com.caldatra.app.callback;

import com.caldatra.app.bean.AnnShaInvestAllBean;
import com.google.gson.Gson;
import com.lzy.okhttputils.a.a;

import org.json.JSONObject;

import okhttp3.Response;

/**
 * 对外投资数据
 */
public abstract class AnnShaInvestCallback extends a<AnnShaInvestAllBean> {
    @Override
    public AnnShaInvestAllBean b(Response response) throws Exception {
        return parseAnnShaInvest(response);
    }

    public AnnShaInvestAllBean parseAnnShaInvest(Response response) throws Exception {
        // new JSONObject throws a JSONException when the body is not a JSON object, so only
        // objects reach Gson; string() consumes the body, which can be read only once.
        JSONObject jsonObject = new JSONObject(response.body().string());

        Gson gson = new Gson();
        return gson.fromJson(jsonObject.toString(), AnnShaInvestAllBean.class);
    }
}
