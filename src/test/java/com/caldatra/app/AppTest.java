package com.caldatra.app;

import com.caldatra.server.ApiServer;
import com.facebook.soloader.SoLoader;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

/**
 * Base of the Robolectric tests: the JVM has no native library folder, so the image library's
 * native loader is put in its test mode before the application starts. Each test class gets its
 * own local API server, fresh from its data file, and every request of the app goes to it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        SoLoader.setInTestMode();
        server = ApiServer.start(0);
        System.setProperty("api.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("api.server");
    }

    /**
     * Runs the main looper until the condition holds: replies of the HTTP helper arrive on it
     * from okhttp's threads. Fails after ten seconds.
     */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }
}
