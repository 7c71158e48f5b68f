/*
 * Decodes the "data" field of a JSON response into a UserBean when code is "0". Code "2" and every
 * other code throw TaskException, differing only in the text passed as the second argument.
 */
package com.caldatra.app.callback;

import com.caldatra.app.bean.UserBean;
import com.google.gson.Gson;
import com.lzy.okhttputils.a.a;
import com.lzy.okhttputils.https.TaskException;

import okhttp3.Response;

import org.json.JSONObject;

public abstract class UserParser extends a {

    @Override
    public Object b(Response response) throws Exception {
        return parseUser(response);
    }

    public UserBean parseUser(Response response) throws Exception {
        UserBean data;
        JSONObject object = new JSONObject(response.body().string());
        String code = object.optString("code");

        if ("0".equals(code)) {
            data = new Gson().fromJson(object.optString("data"),UserBean.class);
        }else if("2".equals(code)){
            // The code string fills both positions here, so the exception carries "2" as its text
            // instead of the server's message.
            throw new TaskException(object.optString("code"),object.optString("code"));
        } else {
            throw new TaskException(object.optString("code"),object.optString("message"));
        }
        //成功返回
        return data;
    }
}
