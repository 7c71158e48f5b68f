/*
 * Turns a reply into a list of InvestAllBean, rejecting any reply whose code is not "0000" with a
 * TaskException built from its code and message, then mapping body.annualOutInvestAll with Gson.
 */
package com.caldatra.app.callback;

import com.caldatra.app.bean.InvestAllBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.a.a;
import com.lzy.okhttputils.https.TaskException;

import java.util.List;

import org.json.JSONObject;

import okhttp3.Response;

/**
 * 企业年报对外投资信息
 */
public abstract class InvestCallback extends a<List<InvestAllBean>> {
    @Override
    public List<InvestAllBean> b(Response response) throws Exception {

        return parseInvestList(response);
    }

    public List<InvestAllBean> parseInvestList(Response response) throws Exception {
        JSONObject jsonObject = new JSONObject(response.body().string());
        String code = jsonObject.optString("code");
        String message;
        if (!"0000".equals(code)) {
            message = jsonObject.optString("message");
            throw new TaskException(code, message);
        }

        Gson gson = new Gson();
        String investAll = jsonObject.optJSONObject("body").optString("annualOutInvestAll");
        // The TypeToken subclass carries the generic List<InvestAllBean> type to Gson; without it
        // Gson would fill the list with maps instead of beans.
        return gson.fromJson(investAll, new TypeToken<List<InvestAllBean>>() {
        }.getType());
    }
}
