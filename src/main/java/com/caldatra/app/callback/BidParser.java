/*
 * Returns a BidBean read from the "body" value of a JSON response whose code is "0000". Other
 * codes throw TaskException with the code and message, and b delegates to parseBid.
 */
package com.caldatra.app.callback;

import com.caldatra.app.bean.BidBean;
import com.google.gson.Gson;
import com.lzy.okhttputils.a.a;
import com.lzy.okhttputils.https.TaskException;

import okhttp3.Response;

import org.json.JSONObject;

public abstract class BidParser extends a<BidBean> {

    @Override
    public BidBean b(Response response) throws Exception {
        return parseBid(response);
    }

    public BidBean parseBid(Response response) throws Exception {
        BidBean data;
        JSONObject object = new JSONObject(response.body().string());
        String code = object.optString("code");

        if ("0000".equals(code)) {
            // optString serialises the body object back to JSON text so that Gson can apply
            // BidBean's field mapping.
            data = new Gson().fromJson(object.optString("body"), BidBean.class);
        } else {
            throw new TaskException(object.optString("code"), object.optString("message"));
        }
        //成功返回
        return data;
    }
}
