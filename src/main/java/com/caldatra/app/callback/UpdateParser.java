/*
 * Returns an UpdateBean decoded from body.updateVersion of a JSON response whose code is "0000".
 * Other codes throw TaskException with the code and message, and b delegates to parseUpdate.
 */
package com.caldatra.app.callback;

import com.caldatra.app.bean.UpdateBean;
import com.google.gson.Gson;
import com.lzy.okhttputils.a.a;
import com.lzy.okhttputils.https.TaskException;

import okhttp3.Response;

import org.json.JSONObject;

public abstract class UpdateParser extends a {

    @Override
    public Object b(Response response) throws Exception {
        return parseUpdate(response);
    }

    public UpdateBean parseUpdate(Response response) throws Exception {
        UpdateBean data;
        JSONObject object = new JSONObject(response.body().string());
        String code = object.optString("code");

        if ("0000".equals(code)) {
            // If body is missing or not an object, optJSONObject gives null and this line throws
            // NullPointerException rather than TaskException.
            data = new Gson().fromJson(object.optJSONObject("body").optString("updateVersion"),UpdateBean.class);
        } else {
            throw new TaskException(object.optString("code"), object.optString("message"));
        }
        //成功返回
        return data;
    }
}
