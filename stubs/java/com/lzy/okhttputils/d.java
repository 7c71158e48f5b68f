/*
 * Stand-in for the obfuscated HTTP helper the app was built against (entry point `d`).
 * Not the original library: a small replacement that does the real work through okhttp 3.14.9,
 * with one client, an in-memory cookie jar and the `api.server` setting (see README).
 */
package com.lzy.okhttputils;

import com.lzy.okhttputils.c.f;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class d {

    private static d instance;

    /** Cookies by host; cleared by {@link #a()}, which ends the session. */
    private final ConcurrentHashMap<String, List<Cookie>> cookies = new ConcurrentHashMap<>();
    public final OkHttpClient client;

    private d() {
        client = new OkHttpClient.Builder()
                .cookieJar(new CookieJar() {
                    @Override
                    public void saveFromResponse(HttpUrl url, List<Cookie> list) {
                        List<Cookie> kept = new ArrayList<>();
                        List<Cookie> old = cookies.get(url.host());
                        if (old != null) {
                            for (Cookie c : old) {
                                boolean replaced = false;
                                for (Cookie n : list) {
                                    if (n.name().equals(c.name())) replaced = true;
                                }
                                if (!replaced) kept.add(c);
                            }
                        }
                        kept.addAll(list);
                        cookies.put(url.host(), kept);
                    }

                    @Override
                    public List<Cookie> loadForRequest(HttpUrl url) {
                        List<Cookie> list = cookies.get(url.host());
                        return list != null ? list : new ArrayList<Cookie>();
                    }
                })
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws java.io.IOException {
                        return chain.proceed(redirect(chain.request()));
                    }
                })
                .build();
    }

    /**
     * The `api.server` system property (e.g. http://127.0.0.1:8090) replaces scheme, host and
     * port of every request; path and query are kept.
     */
    static Request redirect(Request request) {
        String server = System.getProperty("api.server");
        if (server == null || server.isEmpty()) {
            return request;
        }
        HttpUrl target = HttpUrl.parse(server);
        if (target == null) {
            return request;
        }
        HttpUrl url = request.url().newBuilder()
                .scheme(target.scheme()).host(target.host()).port(target.port()).build();
        return request.newBuilder().url(url).header("X-Orig-Host", request.url().host()).build();
    }

    public static synchronized d b() {
        if (instance == null) {
            instance = new d();
        }
        return instance;
    }

    /** A GET request. */
    public static f a(String url) {
        return new f(b(), url, false);
    }

    /** A POST request. */
    public static f c(String url) {
        return new f(b(), url, true);
    }

    /** Ends the session: the cookies are cleared. */
    public void a() {
        cookies.clear();
    }
}
