/*
 * Parses a JSON response into one AnnalBasicBean taken from body.annualBasic when code is "0000".
 * Otherwise it throws TaskException with the code and message, and b delegates to parseAnnalBasic.
 */
package com.caldatra.app.callback;

import com.caldatra.app.bean.AnnalBasicBean;
import com.google.gson.Gson;
import com.lzy.okhttputils.a.a;
import com.lzy.okhttputils.https.TaskException;

import okhttp3.Response;

import org.json.JSONObject;

public abstract class AnnalBasicParser extends a {

    @Override
    public Object b(Response response) throws Exception {
        return parseAnnalBasic(response);
    }

    public AnnalBasicBean parseAnnalBasic(Response response) throws Exception {
        AnnalBasicBean data;
        JSONObject object = new JSONObject(response.body().string());
        String code = object.optString("code");

        if ("0000".equals(code)) {
            // If "body" is absent or not an object, optJSONObject returns null. This chained call
            // then fails with NullPointerException instead of TaskException.
            data = new Gson().fromJson(object.optJSONObject("body").optString("annualBasic"), AnnalBasicBean.class);
        } else {
            throw new TaskException(object.optString("code"), object.optString("message"));
        }
        //成功返回
        return data;
    }
}
