/*
 * Stand-in for the HTTP helper's request builder (`c.f`), running the request on okhttp 3.14.9.
 */
package com.lzy.okhttputils.c;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okhttputils.https.TaskException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Builds a GET or POST request for one URL, with an optional tag and a JSON body, and runs it on
 * the shared client. The callback's `b` parses the reply on okhttp's thread, then its result or
 * error goes to the main thread. `a(Context, …)` ignores the context.
 */
public class f {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static Handler mainHandler;

    private final com.lzy.okhttputils.d owner;
    private final String url;
    private final boolean post;
    private String json;
    private Object tag;

    public f(com.lzy.okhttputils.d owner, String url, boolean post) {
        this.owner = owner;
        this.url = url;
        this.post = post;
    }

    /** Tags the request. */
    public f a(Object tag) {
        this.tag = tag;
        return this;
    }

    /** The JSON body. */
    public f d(String json) {
        this.json = json;
        return this;
    }

    public void a(Context context, com.lzy.okhttputils.a.a callback) {
        b(callback);
    }

    /** Runs the request: parse on okhttp's thread, success or error on the main thread. */
    @SuppressWarnings("unchecked")
    public void b(final com.lzy.okhttputils.a.a callback) {
        Request.Builder builder = new Request.Builder().url(url);
        if (tag != null) {
            builder.tag(tag);
        }
        if (post) {
            builder.post(RequestBody.create(JSON, json == null ? "" : json));
        }
        final Request request = builder.build();
        owner.client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(callback, request, null, new TaskException("-1", String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        post(callback, request, response, new TaskException(String.valueOf(response.code()), response.message()));
                        return;
                    }
                    final Object value = callback.b(response);
                    main().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.a(value);
                        }
                    });
                } catch (TaskException e) {
                    post(callback, request, response, e);
                } catch (Exception e) {
                    post(callback, request, response, new TaskException("-1", String.valueOf(e.getMessage())));
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void post(final com.lzy.okhttputils.a.a callback, final Request request, final Response response, final TaskException e) {
        main().post(new Runnable() {
            @Override
            public void run() {
                callback.a(request, response, e);
            }
        });
    }

    private static synchronized Handler main() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
