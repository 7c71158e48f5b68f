/*
 * Decodes the complete JSON reply into a WorkRightBean when code is "0". Any other code throws
 * TaskException with the code and message, and b delegates to parseWorkRight.
 */
package com.caldatra.app.callback;

import com.caldatra.app.bean.WorkRightBean;
import com.google.gson.Gson;
import com.lzy.okhttputils.a.a;
import com.lzy.okhttputils.https.TaskException;

import okhttp3.Response;

import org.json.JSONObject;

public abstract class WorkRightParser extends a<WorkRightBean> {

    @Override
    public WorkRightBean b(Response response) throws Exception {
        return parseWorkRight(response);
    }

    public WorkRightBean parseWorkRight(Response response) throws Exception {
        WorkRightBean data;
        JSONObject object = new JSONObject(response.body().string());
        String code = object.optString("code");

        if ("0".equals(code)) {
            // object.toString() re-serialises the parsed reply so that Gson can see every
            // top-level key.
            data = new Gson().fromJson(object.toString(),WorkRightBean.class);
        } else {
            throw new TaskException(object.optString("code"), object.optString("message"));
        }
        //成功返回
        return data;
    }
}
