/*
 * Reads the body as JSON, throws TaskException with the response's code and message unless code is
 * "0000", and deserializes the whole "body" value into an IcinfoVague with Gson.
 */
package com.caldatra.app.callback;

import com.caldatra.app.bean.IcinfoVague;
import com.google.gson.Gson;
import com.lzy.okhttputils.a.a;
import com.lzy.okhttputils.https.TaskException;

import okhttp3.Response;

import org.json.JSONObject;

public abstract class IcinfoVagueParser extends a<IcinfoVague> {


    public IcinfoVagueParser() {
    }


    @Override
    public IcinfoVague b(Response response) throws Exception {
        return parseIcinfoVague(response);
    }

    public IcinfoVague parseIcinfoVague(Response response) throws Exception {
        JSONObject object = new JSONObject(response.body().string());
        if(!"0000".equals(object.optString("code"))){
            throw new TaskException(object.optString("code"),object.optString("message"));
        }
        // optString renders a nested object back into JSON text, so Gson parses the body a second
        // time.
        String body = object.optString("body");
        return new Gson().fromJson(body, IcinfoVague.class);
    }
}
