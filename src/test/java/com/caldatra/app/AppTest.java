package com.caldatra.app;

import com.facebook.soloader.SoLoader;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the Robolectric tests: the JVM has no native library folder, so the image library's
 * native loader is put in its test mode before the application starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @BeforeClass
    public static void noNativeLibraries() {
        SoLoader.setInTestMode();
    }
}
