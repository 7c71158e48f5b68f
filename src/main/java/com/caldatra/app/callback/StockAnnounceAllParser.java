/*
 * Parses a JSON response with code "0000" into a List of StockAnnounceAllBean from
 * body.stockAnnounceAll. The generic superclass types b as that list, and other codes throw
 * TaskException with the code and message.
 */
package com.caldatra.app.callback;

import com.caldatra.app.bean.StockAnnounceAllBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.a.a;
import com.lzy.okhttputils.https.TaskException;

import java.util.List;

import okhttp3.Response;

import org.json.JSONObject;

public abstract class StockAnnounceAllParser extends a<List<StockAnnounceAllBean>> {

    @Override
    public List<StockAnnounceAllBean> b(Response response) throws Exception {
        return parseStockAnnounceAll(response);
    }

    public List<StockAnnounceAllBean> parseStockAnnounceAll(Response response) throws Exception {
        List<StockAnnounceAllBean> data;
        // string() consumes the body, so the text is available only once per response.
        JSONObject object = new JSONObject(response.body().string());
        String code = object.optString("code");

        if ("0000".equals(code)) {
            // The TypeToken anonymous class preserves the List element type for Gson. A missing or
            // non-object body makes optJSONObject return null, and the chain then fails with
            // NullPointerException.
            data = new Gson().fromJson(object.optJSONObject("body").optString("stockAnnounceAll"), new TypeToken<List<StockAnnounceAllBean>>() {
            }.getType());
        } else {
            throw new TaskException(object.optString("code"), object.optString("message"));
        }
        //成功返回
        return data;
    }
}
