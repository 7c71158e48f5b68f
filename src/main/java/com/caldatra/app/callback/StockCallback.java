/*
 * Reads the response body as a JSON object and maps the whole of it with Gson into a StockBean,
 * with no code check, so any reply that is a JSON object becomes a bean.
 */
package com.caldatra.app.callback;

import com.caldatra.app.bean.StockBean;
import com.google.gson.Gson;
import com.lzy.okhttputils.a.a;

import org.json.JSONObject;

import okhttp3.Response;

/**
 * 股权结构接口
 */
public abstract class StockCallback extends a<StockBean> {
    @Override
    public StockBean b(Response response) throws Exception {
        return parseStock(response);
    }

    public StockBean parseStock(Response response) throws Exception {
        JSONObject jsonObject = new JSONObject(response.body().string());

        Gson gson = new Gson();
        return gson.fromJson(jsonObject.toString(), StockBean.class);
    }
}
