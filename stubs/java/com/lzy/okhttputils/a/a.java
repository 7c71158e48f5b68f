/*
 * Stand-in for the HTTP helper's callback base (`a.a<T>`): `b` parses the response on a worker
 * thread, `a(T)` gets the result and `a(Request, Response, TaskException)` the error, both on the
 * main thread.
 */
package com.lzy.okhttputils.a;

import com.lzy.okhttputils.https.TaskException;

import okhttp3.Response;
import okhttp3.Request;

public abstract class a<T> {

    public abstract T b(Response response) throws Exception;

    public void a(T t) {
    }

    public void a(Request request, Response response, TaskException e) {
    }
}
