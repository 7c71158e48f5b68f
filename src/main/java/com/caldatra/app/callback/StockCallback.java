package com.caldatra.app.callback;

import com.caldatra.app.bean.StockBean;
import com.google.gson.Gson;
import com.lzy.okhttputils.a.a;

import org.json.JSONObject;

import okhttp3.ab;

/**
 * 股权结构接口
 */
public abstract class StockCallback extends a<StockBean> {
    @Override
    public StockBean b(ab response) throws Exception {
        return parseStock(response);
    }

    /**
     * The full document, including code, is mapped onto StockBean. No success check is made.
     */
    public StockBean parseStock(ab response) throws Exception {
        JSONObject jsonObject = new JSONObject(response.h().g());

        Gson gson = new Gson();
        return gson.fromJson(jsonObject.toString(), StockBean.class);
    }
}
