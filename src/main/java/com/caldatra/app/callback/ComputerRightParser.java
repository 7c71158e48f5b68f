/*
 * Maps the full JSON reply onto a ComputerRightBean when code is "0", so the bean sees top-level
 * keys as well as the payload. Other codes throw TaskException with the code and message.
 */
package com.caldatra.app.callback;

import com.caldatra.app.bean.ComputerRightBean;
import com.google.gson.Gson;
import com.lzy.okhttputils.a.a;
import com.lzy.okhttputils.https.TaskException;

import okhttp3.Response;

import org.json.JSONObject;

public abstract class ComputerRightParser extends a<ComputerRightBean> {

    @Override
    public ComputerRightBean b(Response response) throws Exception {
        return parseComputerRight(response);
    }

    public ComputerRightBean parseComputerRight(Response response) throws Exception {
        ComputerRightBean data;
        JSONObject object = new JSONObject(response.body().string());
        String code = object.optString("code");

        if ("0".equals(code)) {
            // object.toString() re-serialises the already parsed reply so Gson can read the whole
            // envelope.
            data = new Gson().fromJson(object.toString(),ComputerRightBean.class);
        } else {
            throw new TaskException(object.optString("code"), object.optString("message"));
        }
        //成功返回
        return data;
    }
}
