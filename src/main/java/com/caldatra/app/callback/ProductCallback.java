/*
 * Turns a reply into one ProductBean: replies whose code is not "0000" throw a TaskException with
 * their code and message, and successful ones have body.product mapped with Gson.
 */
package com.caldatra.app.callback;

import com.caldatra.app.bean.ProductBean;
import com.google.gson.Gson;
import com.lzy.okhttputils.a.a;
import com.lzy.okhttputils.https.TaskException;

import org.json.JSONObject;

import okhttp3.Response;

/**
 * 产品信息
 */

public abstract class ProductCallback extends a<ProductBean> {
    @Override
    public ProductBean b(Response response) throws Exception {
        return parseProduct(response);
    }

    public ProductBean parseProduct(Response response) throws Exception {
        JSONObject jsonObject = new JSONObject(response.body().string());
        String message;
        String code = jsonObject.optString("code");
        if (!"0000".equals(code)) {
            message = jsonObject.optString("message");
            throw new TaskException(code, message);
        }

        Gson gson = new Gson();
        // The body object is required on success; optJSONObject returns null when it is absent,
        // and the chained optString would throw NullPointerException.
        String product = jsonObject.optJSONObject("body").optString("product");
        return gson.fromJson(product, ProductBean.class);
    }
}
