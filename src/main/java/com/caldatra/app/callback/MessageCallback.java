/*
 * Checks a reply's code and returns only its message text: "0000" yields the message, any other
 * code throws a TaskException with that code and message.
 */
package com.caldatra.app.callback;

import com.lzy.okhttputils.a.a;
import com.lzy.okhttputils.https.TaskException;

import org.json.JSONObject;

import okhttp3.Response;

/**
 * 返回接口的 message
 */
public abstract class MessageCallback extends a {
    @Override
    public Object b(Response response) throws Exception {
        return parseMessage(response);
    }

    public String parseMessage(Response response) throws Exception {
        JSONObject jsonObject = new JSONObject(response.body().string());
        String message;
        String code = jsonObject.optString("code");
        if (!"0000".equals(code)) {
            message = jsonObject.optString("message");
            throw new TaskException(code, message);
        }

        // optString gives an empty string when message is absent, so a successful reply never
        // returns null.
        return jsonObject.optString("message");
    }
}
