package com.caldatra.app.callback;

import com.lzy.okhttputils.a.a;
import com.lzy.okhttputils.https.TaskException;

import okhttp3.ab;

import org.json.JSONObject;

public abstract class GuPiaoHaoParser extends a<String> {

    @Override
    public String b(ab response) throws Exception {
        return parseGuPiaoHao(response);
    }

    /**
     * Only code "0000" succeeds, else TaskException with code and message.
     */
    public String parseGuPiaoHao(ab response) throws Exception {
        String data;
        JSONObject object = new JSONObject(response.h().g());
        String code = object.optString("code");

        if ("0000".equals(code)) {
            // Read as plain text without Gson; body must be an object, and an absent guPiaoHao
            // gives "".
            data = object.optJSONObject("body").optString("guPiaoHao");

        } else {
            throw new TaskException(String.valueOf(object.optString("code")), object.optString("message"));
        }
        //成功返回
        return data;
    }
}
