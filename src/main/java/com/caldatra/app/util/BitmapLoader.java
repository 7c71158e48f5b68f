package com.caldatra.app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.LruCache;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Pictures for avatars: loads one from a URL or a file path, and encodes one as Base64 text for
 * an upload.
 */
public class BitmapLoader {

    private static final ExecutorService LOADER = Executors.newCachedThreadPool();
    /** The picture each URL gave last, for a caller whose fetch has not come back in time. */
    private static final LruCache<String, Bitmap> LAST = new LruCache<String, Bitmap>(50);

    /**
     * The picture at a URL or at a file path; null when it is missing or cannot be read. A URL is
     * fetched on a worker thread, since callers run on the main thread, which waits for it at most
     * one second; past that the caller gets the picture the URL gave last time (or null), and the
     * fetch goes on and leaves its picture for the next call.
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
                    URLConnection connection = new URL(urlOrPath).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    InputStream in = connection.getInputStream();
                    try {
                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                        if (bitmap != null) {
                            LAST.put(urlOrPath, bitmap);
                        }
                        return bitmap;
                    } finally {
                        in.close();
                    }
                }
            }).get(1, TimeUnit.SECONDS);
        } catch (TimeoutException e) {
            return LAST.get(urlOrPath);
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
