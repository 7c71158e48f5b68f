package com.caldatra.app.callback;

import com.caldatra.app.bean.VcodeBean;
import com.google.gson.Gson;
import com.lzy.okhttputils.a.a;
import com.lzy.okhttputils.https.TaskException;

import okhttp3.ab;

import org.json.JSONObject;

public abstract class VcodeParser extends a<VcodeBean> {

    @Override
    public VcodeBean b(ab response) throws Exception {
        return parseVcode(response);
    }

    /**
     * Success is code "0", numeric or string. The whole response, not a sub-field, maps to
     * VcodeBean.
     */
    public VcodeBean parseVcode(ab response) throws Exception {
        VcodeBean data;
        JSONObject object = new JSONObject(response.h().g());
        String code = object.optString("code");

        if ("0".equals(code)) {
            data = new Gson().fromJson(object.toString(),VcodeBean.class);
        } else {
            // Any other code, or none (""), throws with the server message.
            throw new TaskException(String.valueOf(object.optString("code")), object.optString("message"));
        }
        //成功返回
        return data;
    }
}
