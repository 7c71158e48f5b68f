/*
 * Parses a reply into a list of ManagerListBean: a code other than "0000" ends in a TaskException
 * with the server's code and message, and on success the managerList array under body is mapped
 * with Gson.
 */
package com.caldatra.app.callback;

import com.caldatra.app.bean.ManagerListBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okhttputils.a.a;
import com.lzy.okhttputils.https.TaskException;

import java.util.List;

import org.json.JSONObject;

import okhttp3.Response;

/**
 * 高管信息：主要人员
 */
public abstract class ManagerListCallback extends a<List<ManagerListBean>> {
    @Override
    public List<ManagerListBean> b(Response response) throws Exception {
        return parseManagerList(response);
    }

    public List<ManagerListBean> parseManagerList(Response response) throws Exception {
        JSONObject jsonObject = new JSONObject(response.body().string());

        String message;
        String code = jsonObject.optString("code");
        if (!"0000".equals(code)) {
            message = jsonObject.optString("message");
            throw new TaskException(code, message);
        }

        Gson gson = new Gson();
        // body must be present on success: optJSONObject returns null for a missing key, and the
        // optString call on it would then throw NullPointerException.
        String manager = jsonObject.optJSONObject("body").optString("managerList");
        return gson.fromJson(manager, new TypeToken<List<ManagerListBean>>() {
        }.getType());
    }
}
