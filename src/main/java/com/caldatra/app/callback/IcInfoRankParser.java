package com.caldatra.app.callback;

import com.caldatra.app.bean.IcInfoRankBean;
import com.google.gson.Gson;
import com.lzy.okhttputils.a.a;
import com.lzy.okhttputils.https.TaskException;

import okhttp3.ab;

import org.json.JSONObject;

public abstract class IcInfoRankParser extends a<IcInfoRankBean> {


    public IcInfoRankParser() {
    }


    @Override
    public IcInfoRankBean b(ab response) throws Exception {
        return parseIcInfoRank(response);
    }

    public IcInfoRankBean parseIcInfoRank(ab response) throws Exception {
        JSONObject object = new JSONObject(response.h().g());
        // This endpoint uses "0" for success, not "0000", and carries its result under data rather
        // than body.
        if(!"0".equals(object.optString("code"))){
            throw new TaskException(String.valueOf(object.optString("code")),object.optString("message"));
        }
        String data = object.optString("data");
        // An absent data key gives an empty string, and Gson returns null for empty input instead
        // of throwing.
        return new Gson().fromJson(data, IcInfoRankBean.class);
    }
}
