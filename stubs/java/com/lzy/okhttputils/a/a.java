/*
 * Stand-in for the HTTP helper's callback base (`a.a<T>`): `b` parses the response on a worker
 * thread, `a(T)` gets the result and `a(z, ab, TaskException)` the error, both on the main thread.
 */
package com.lzy.okhttputils.a;

import com.lzy.okhttputils.https.TaskException;

import okhttp3.ab;
import okhttp3.z;

public abstract class a<T> {

    public abstract T b(ab response) throws Exception;

    public void a(T t) {
    }

    public void a(z request, ab response, TaskException e) {
    }
}
