package com.caldatra.app.callback;

import com.lzy.okhttputils.https.TaskException;

import okhttp3.ab;
import okhttp3.z;

/**
 * A whole-response parser (see RawDataParser) that hands its result to onSuccess and its error to
 * onError.
 */
public abstract class HttpCallback<T> extends RawDataParser<T> {

    public abstract void onSuccess(T t);

    public void onError(z request, ab response, TaskException e) {
    }

    @Override
    public void a(T t) {
        onSuccess(t);
    }

    @Override
    public void a(z request, ab response, TaskException e) {
        onError(request, response, e);
    }
}
