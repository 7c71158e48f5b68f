package com.caldatra.app.callback;

import com.caldatra.app.bean.HomePageBean;
import com.google.gson.Gson;
import com.lzy.okhttputils.a.a;
import com.lzy.okhttputils.https.TaskException;

import okhttp3.ab;

import org.json.JSONObject;

public abstract class HomePageParser extends a<HomePageBean> {

    @Override
    public HomePageBean b(ab response) throws Exception {
        return parseHomePage(response);
    }

    /**
     * Only code "0000" succeeds; other codes throw TaskException with code and message.
     */
    public HomePageBean parseHomePage(ab response) throws Exception {
        HomePageBean data;
        JSONObject object = new JSONObject(response.h().g());
        String code = object.optString("code");

        if ("0000".equals(code)) {
            // body must be an object or this throws; an absent homepage gives null.
            data = new Gson().fromJson(object.optJSONObject("body").optString("homepage"),HomePageBean.class);
        } else {
            throw new TaskException(String.valueOf(object.optString("code")), object.optString("message"));
        }
        //成功返回
        return data;
    }
}
