/*
 * Returns a HomePageBean decoded from body.homepage of a JSON response with code "0000". Other
 * codes raise TaskException with the code and message, and b forwards to parseHomePage.
 */
package com.caldatra.app.callback;

import com.caldatra.app.bean.HomePageBean;
import com.google.gson.Gson;
import com.lzy.okhttputils.a.a;
import com.lzy.okhttputils.https.TaskException;

import okhttp3.Response;

import org.json.JSONObject;

public abstract class HomePageParser extends a<HomePageBean> {

    @Override
    public HomePageBean b(Response response) throws Exception {
        return parseHomePage(response);
    }

    public HomePageBean parseHomePage(Response response) throws Exception {
        HomePageBean data;
        JSONObject object = new JSONObject(response.body().string());
        String code = object.optString("code");

        if ("0000".equals(code)) {
            // optJSONObject returns null when body is absent, and the chained optString then fails
            // with NullPointerException rather than TaskException.
            data = new Gson().fromJson(object.optJSONObject("body").optString("homepage"),HomePageBean.class);
        } else {
            throw new TaskException(object.optString("code"), object.optString("message"));
        }
        //成功返回
        return data;
    }
}
