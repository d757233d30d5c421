/*
 * Runs the splash screen on the main looper and checks that it waits one second before finishing
 * and starting the next screen. On the first run it opens the welcome pages and clears the
 * isFirstRun flag; on every later run it opens the tab screen.
 */
package com.tallavio.bighealth.main;

import android.content.Intent;

import com.tallavio.bighealth.TestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Rule public TestSupport support = new TestSupport();

    private Intent runSplash() {
        Splash2Activity splash = Robolectric.buildActivity(Splash2Activity.class).setup().get();
        // Nothing has started at 900 ms. The next 100 ms reach the one-second mark, when the
        // splash finishes.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstRunOpensWelcomePagesAndLaterRunsTheTabScreen() {
        assertEquals(WelcomePageActivity.class.getName(), runSplash().getComponent().getClassName());
        // The first run stored isFirstRun as false in the share preferences, which sends the later
        // runs to Main2Activity.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("share", 0).getBoolean("isFirstRun", true));
        assertEquals(Main2Activity.class.getName(), runSplash().getComponent().getClassName());
        assertEquals(Main2Activity.class.getName(), runSplash().getComponent().getClassName());
    }
}
