/*
 * Maps the entire JSON response onto a TouRongBean without checking any code field, so error
 * replies are returned as ordinary beans.
 */
package com.caldatra.app.callback;

import com.caldatra.app.bean.TouRongBean;
import com.google.gson.Gson;
import com.lzy.okhttputils.a.a;

import okhttp3.Response;

import org.json.JSONObject;

public abstract class TouRongParser extends a<TouRongBean> {

    @Override
    public TouRongBean b(Response response) throws Exception {
        return parseTouRong(response);
    }

    public TouRongBean parseTouRong(Response response) throws Exception {
        // The JSONObject step rejects a body that is not a JSON object, throwing JSONException.
        JSONObject object = new JSONObject(response.body().string());
        //成功返回
        return new Gson().fromJson(object.toString(),TouRongBean.class);
    }
}
