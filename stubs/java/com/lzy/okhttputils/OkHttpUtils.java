/*
 * Stand-in for the HTTP helper's un-obfuscated entry point; the same requests as `d`.
 */
package com.lzy.okhttputils;

import com.lzy.okhttputils.c.f;

public class OkHttpUtils {

    /** A POST request. */
    public static f c(String url) {
        return d.c(url);
    }
}
