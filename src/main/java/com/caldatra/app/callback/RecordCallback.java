/*
 * Parses a reply into a RecordAllBean. Unlike the other code checks here it accepts only code "0",
 * throwing a TaskException with the code and message otherwise, and it maps the whole reply, not
 * just body.
 */
package com.caldatra.app.callback;

import com.caldatra.app.bean.RecordAllBean;
import com.google.gson.Gson;
import com.lzy.okhttputils.a.a;
import com.lzy.okhttputils.https.TaskException;

import org.json.JSONObject;

import okhttp3.Response;

/**
 * 网站备案信息
 */
public abstract class RecordCallback extends a<RecordAllBean> {
    @Override
    public RecordAllBean b(Response response) throws Exception {

        return parseRecord(response);
    }

    public RecordAllBean parseRecord(Response response) throws Exception {

        JSONObject jsonObject = new JSONObject(response.body().string());
        String message;
        String code = jsonObject.optString("code");
        // A reply with code "0000" is rejected by this check.
        if (!"0".equals(code)) {
            message = jsonObject.optString("message");
            throw new TaskException(code, message);
        }

        Gson gson = new Gson();
        return gson.fromJson(jsonObject.toString(), RecordAllBean.class);
    }
}
