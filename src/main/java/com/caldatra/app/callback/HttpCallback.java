package com.caldatra.app.callback;

import com.lzy.okhttputils.https.TaskException;

import okhttp3.Response;
import okhttp3.Request;

/**
 * A whole-response parser (see RawDataParser) that hands its result to onSuccess and its error to
 * onError.
 */
public abstract class HttpCallback<T> extends RawDataParser<T> {

    public abstract void onSuccess(T t);

    public void onError(Request request, Response response, TaskException e) {
    }

    @Override
    public void a(T t) {
        onSuccess(t);
    }

    @Override
    public void a(Request request, Response response, TaskException e) {
        onError(request, response, e);
    }
}
