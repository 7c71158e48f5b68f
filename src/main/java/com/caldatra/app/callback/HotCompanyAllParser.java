/*
 * Converts a response into a list of HotCompanyAllBean. Any code other than "0000" throws
 * TaskException carrying the response's code and message; otherwise the array under
 * body.hotCompanyAll is deserialized with Gson.
 */
package com.caldatra.app.callback;

import com.caldatra.app.bean.HotCompanyAllBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.a.a;
import com.lzy.okhttputils.https.TaskException;

import java.util.List;

import okhttp3.Response;

import org.json.JSONObject;

public abstract class HotCompanyAllParser extends a<List<HotCompanyAllBean>> {


    public HotCompanyAllParser() {
    }


    @Override
    public List<HotCompanyAllBean> b(Response response) throws Exception {
        return parseHotCompanyAll(response);
    }

    public List<HotCompanyAllBean> parseHotCompanyAll(Response response) throws Exception {
        JSONObject object = new JSONObject(response.body().string());
        if(!"0000".equals(object.optString("code"))){
            throw new TaskException(object.optString("code"),object.optString("message"));
        }
        String body = object.optJSONObject("body").optString("hotCompanyAll");
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the element type at runtime, so Gson builds
        // HotCompanyAllBean objects rather than generic maps.
        return gson.fromJson(body, new TypeToken<List<HotCompanyAllBean>>() {}.getType());
    }
}
