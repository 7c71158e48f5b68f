/*
 * Reads the response body as a JSON object, passes its text to LogUtils.log, and maps the whole
 * object with Gson into a QihaosouBean; no code field is checked.
 */
package com.caldatra.app.callback;

import com.caldatra.app.bean.QihaosouBean;
import com.caldatra.app.util.LogUtils;
import com.google.gson.Gson;
import com.lzy.okhttputils.a.a;

import org.json.JSONObject;

import okhttp3.Response;

/**
 * 企号搜
 */
public abstract class QihaosouCallback extends a<QihaosouBean> {
    @Override
    public QihaosouBean b(Response response) throws Exception {
        return parseQihaosou(response);
    }

    public QihaosouBean parseQihaosou(Response response) throws Exception {
        // string() consumes the body, so the logged text and Gson both work from this one
        // JSONObject.
        JSONObject jsonObject = new JSONObject(response.body().string());
        LogUtils.log(jsonObject.toString());
        Gson gson = new Gson();
        return gson.fromJson(jsonObject.toString(), QihaosouBean.class);
    }
}
