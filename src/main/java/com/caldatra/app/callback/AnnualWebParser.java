/*
 * Turns a JSON response with code "0000" into a List of AnnualWebBean read from body.annualWebAll.
 * Other codes raise TaskException with the code and message, and b only calls parseAnnualWeb.
 */
package com.caldatra.app.callback;

import com.caldatra.app.bean.AnnualWebBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.a.a;
import com.lzy.okhttputils.https.TaskException;

import java.util.List;

import okhttp3.Response;

import org.json.JSONObject;

public abstract class AnnualWebParser extends a {

    @Override
    public Object b(Response response) throws Exception {
        return parseAnnualWeb(response);
    }

    public List<AnnualWebBean> parseAnnualWeb(Response response) throws Exception {
        List<AnnualWebBean> data;
        // string() drains and closes the body, so this is the single place its text is available.
        JSONObject object = new JSONObject(response.body().string());
        String code = object.optString("code");

        if ("0000".equals(code)) {
            // optString returns the annualWebAll array as JSON text, and Gson re-parses that text
            // into the list type captured by the TypeToken.
            data = new Gson().fromJson(object.optJSONObject("body").optString("annualWebAll"),new TypeToken<List<AnnualWebBean>>() {}.getType() );
        } else {
            throw new TaskException(object.optString("code"), object.optString("message"));
        }
        //成功返回
        return data;
    }
}
