package com.caldatra.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.caldatra.app.widget.pullrefreshview.PullToRefreshLayout;
import com.caldatra.server.ApiServer;
import com.facebook.soloader.SoLoader;
import com.lzy.okhttputils.d;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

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

    /** Waits until every request has had its reply handled. */
    public static void settle() throws Exception {
        waitUntil(() -> d.b().client.dispatcher().runningCallsCount() == 0);
        ShadowLooper.idleMainLooper();
    }

    /** MainActivity as a later run opens it (the intro already seen). */
    public static MainActivity main() {
        RuntimeEnvironment.getApplication().getSharedPreferences("first_pref", Context.MODE_PRIVATE)
                .edit().putBoolean("isFirstIn", false).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The screen, created and shown, for the company (or record) of this id. */
    public static <T extends Activity> T open(Class<T> screen, String uuid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("uuid", uuid);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The intent the given screen started last, for the expected screen. */
    public static Intent started(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The screen the given one started last, created and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        return Robolectric.buildActivity(expected, started(from, expected)).setup().get();
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Stands in for the pull gesture on the PullToRefreshLayout under root: the screens start
     * their work after a delay of up to 3 s; then waits for the reply.
     */
    public static void pull(View root, boolean down) throws Exception {
        PullToRefreshLayout layout = (PullToRefreshLayout) root.findViewById(R.id.refresh_layout);
        PullToRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(layout, "listener");
        if (down) {
            listener.onRefresh(layout);
        } else {
            listener.onLoadMore(layout);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        settle();
    }

    public static void pull(Activity screen, boolean down) throws Exception {
        pull(screen.getWindow().getDecorView(), down);
    }

    /**
     * down: every later request goes to a port where no server listens, so it fails the way a
     * lost network does; false points requests at this class's server again.
     */
    public static void serverDown(boolean down) {
        if (down) {
            ApiServer gone = ApiServer.start(0);
            System.setProperty("api.server", gone.url());
            gone.stop();
        } else {
            System.setProperty("api.server", server.url());
        }
    }
}
