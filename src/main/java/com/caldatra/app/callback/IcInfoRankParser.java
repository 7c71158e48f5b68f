/*
 * Reads the response body as JSON, throws TaskException with the code and message unless code is
 * exactly "0", and otherwise deserializes the "data" value into an IcInfoRankBean with Gson.
 */
package com.caldatra.app.callback;

import com.caldatra.app.bean.IcInfoRankBean;
import com.google.gson.Gson;
import com.lzy.okhttputils.a.a;
import com.lzy.okhttputils.https.TaskException;

import okhttp3.Response;

import org.json.JSONObject;

public abstract class IcInfoRankParser extends a<IcInfoRankBean> {


    public IcInfoRankParser() {
    }


    @Override
    public IcInfoRankBean b(Response response) throws Exception {
        return parseIcInfoRank(response);
    }

    public IcInfoRankBean parseIcInfoRank(Response response) throws Exception {
        JSONObject object = new JSONObject(response.body().string());
        // Success here is "0", not "0000"; a missing code comes back from optString as an empty
        // string and so counts as failure.
        if(!"0".equals(object.optString("code"))){
            throw new TaskException(object.optString("code"),object.optString("message"));
        }
        String data = object.optString("data");
        return new Gson().fromJson(data, IcInfoRankBean.class);
    }
}
