/*
 * Robolectric tests of app start. On a first run MainActivity starts the intro activity and
 * finishes; the intro's button clears the first-run flag and starts MainActivity again. On later
 * runs MainActivity stays open and shows the app name, and its visible text is printed by walking
 * the view tree. firstIn reads the same preference the intro must clear, and dump collects the
 * text for the printout.
 */
package com.caldatra.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldatra.app.ui.SplashActivity3;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends AppTest {

    /**
     * Reads isFirstIn from the first_pref file; an absent key counts as true, so an empty
     * preference store means a first run.
     */
    private static boolean firstIn() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("first_pref", Context.MODE_PRIVATE).getBoolean("isFirstIn", true);
    }

    @Test
    public void firstRunShowsTheIntroAndItsButtonEndsOnTheMainScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashActivity3.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());

        // Built from the intent MainActivity started, so the intro gets exactly what a real launch
        // would hand it.
        ActivityController<SplashActivity3> splash = Robolectric.buildActivity(SplashActivity3.class, next).setup();
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) splash.get().findViewById(R.id.ViewPager);
        // The button is clicked only after moving to page index 1 and idling the main looper, so
        // queued page-change work has run first.
        pager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        splash.get().findViewById(R.id.splash_button).performClick();

        // The click must have stored false under isFirstIn, otherwise the next launch would show
        // the intro again.
        assertFalse(firstIn());
        assertTrue(splash.get().isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterRunsOpenTheMainScreen() {
        MainActivity main = main();
        assertFalse(main.isFinishing());
        assertEquals(main.getString(R.string.app_name), ((TextView) main.findViewById(R.id.title_tv)).getText().toString());
        // What the first screen shows; tools/start.sh prints it.
        StringBuilder shown = new StringBuilder("MainActivity shows:\n");
        dump(main.getWindow().getDecorView(), shown);
        System.out.println(shown);
    }

    /**
     * Depth-first, in child order. Each shown TextView with non-empty text adds a line tagged with
     * its simple class name, and subclasses such as Button and EditText count too. Views under a
     * hidden parent report isShown as false and add nothing.
     */
    private static void dump(View view, StringBuilder out) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.append("  [").append(view.getClass().getSimpleName()).append("] ")
                    .append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
