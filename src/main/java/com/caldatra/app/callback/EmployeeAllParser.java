/*
 * Maps the complete JSON reply onto an EmployeeAllBean when code is "0". Any other code throws
 * TaskException with the code and message, and b is typed through the generic superclass.
 */
package com.caldatra.app.callback;

import com.caldatra.app.bean.EmployeeAllBean;
import com.google.gson.Gson;
import com.lzy.okhttputils.a.a;
import com.lzy.okhttputils.https.TaskException;

import okhttp3.Response;

import org.json.JSONObject;

public abstract class EmployeeAllParser extends a<EmployeeAllBean> {

    @Override
    public EmployeeAllBean b(Response response) throws Exception {
        return parseEmployeeAll(response);
    }

    public EmployeeAllBean parseEmployeeAll(Response response) throws Exception {
        EmployeeAllBean data;
        JSONObject object = new JSONObject(response.body().string());
        String code = object.optString("code");

        if ("0".equals(code)) {
            // The whole envelope, not only a payload field, is decoded, so the bean is matched
            // against top-level keys.
            data = new Gson().fromJson(object.toString(),EmployeeAllBean.class);
        } else {
            throw new TaskException(object.optString("code"), object.optString("message"));
        }
        //成功返回
        return data;
    }
}
