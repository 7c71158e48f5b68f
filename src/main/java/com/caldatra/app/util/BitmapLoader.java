package com.caldatra.app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Pictures for avatars: loads one from a URL or a file path, and encodes one as Base64 text for
 * an upload.
 */
public class BitmapLoader {

    private static final ExecutorService LOADER = Executors.newSingleThreadExecutor();

    /**
     * The picture at a URL (fetched on a worker thread, since callers run on the main thread; waits
     * at most 10 seconds) or at a file path; null when it is missing or cannot be read.
     */
    public static Bitmap loadBitmap(final String urlOrPath) {
        if (urlOrPath == null || urlOrPath.isEmpty()) {
            return null;
        }
        if (!urlOrPath.startsWith("http")) {
            return BitmapFactory.decodeFile(urlOrPath);
        }
        try {
            return LOADER.submit(new Callable<Bitmap>() {
                @Override
                public Bitmap call() throws Exception {
                    InputStream in = new URL(urlOrPath).openStream();
                    try {
                        return BitmapFactory.decodeStream(in);
                    } finally {
                        in.close();
                    }
                }
            }).get(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            LogUtils.log("avatar not loaded: " + urlOrPath + " " + e);
            return null;
        }
    }

    /** The picture as PNG, Base64-encoded (with line breaks, which the caller strips). */
    public static String encodeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }
}
