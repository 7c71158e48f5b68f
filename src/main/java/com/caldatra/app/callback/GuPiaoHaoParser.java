/*
 * Extracts the string under body.guPiaoHao from a JSON response whose code is "0000". Other codes
 * throw TaskException with the code and message, and b delegates to parseGuPiaoHao.
 */
package com.caldatra.app.callback;

import com.lzy.okhttputils.a.a;
import com.lzy.okhttputils.https.TaskException;

import okhttp3.Response;

import org.json.JSONObject;

public abstract class GuPiaoHaoParser extends a<String> {

    @Override
    public String b(Response response) throws Exception {
        return parseGuPiaoHao(response);
    }

    public String parseGuPiaoHao(Response response) throws Exception {
        String data;
        JSONObject object = new JSONObject(response.body().string());
        String code = object.optString("code");

        if ("0000".equals(code)) {
            // optString returns the value in string form directly, so no Gson step is involved. A
            // missing or non-object "body" makes this chain throw NullPointerException.
            data = object.optJSONObject("body").optString("guPiaoHao");

        } else {
            throw new TaskException(object.optString("code"), object.optString("message"));
        }
        //成功返回
        return data;
    }
}
