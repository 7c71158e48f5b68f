/*
 * Reads an HTTP response as JSON and, when its code is "0000", returns the list of AnnalAllBean
 * stored under body.annualAll. Any other code becomes a TaskException carrying that code and the
 * message field, and b simply forwards to parseAnnalAll.
 */
package com.caldatra.app.callback;

import com.caldatra.app.bean.AnnalAllBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.a.a;
import com.lzy.okhttputils.https.TaskException;

import java.util.List;

import okhttp3.Response;

import org.json.JSONObject;

public abstract class AnnalAllParser extends a {

    @Override
    public Object b(Response response) throws Exception {
        return parseAnnalAll(response);
    }

    public List<AnnalAllBean> parseAnnalAll(Response response) throws Exception {
        List<AnnalAllBean> data;
        // string() consumes the response body, so the body can be read only once and must not be
        // read again elsewhere.
        JSONObject object = new JSONObject(response.body().string());
        String code = object.optString("code");

        if ("0000".equals(code)) {
            // The anonymous TypeToken subclass keeps the List element type that erasure would
            // drop. Without it, Gson would not know to build AnnalAllBean items.
            data = new Gson().fromJson(object.optJSONObject("body").optString("annualAll"),new TypeToken<List<AnnalAllBean>>() {}.getType());
        } else {
            throw new TaskException(object.optString("code"), object.optString("message"));
        }
        //成功返回
        return data;
    }
}
