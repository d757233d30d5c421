/*
 * Tests the tab screen. The bottom radio buttons switch TabHost tabs, each of which hosts an
 * activity. The financial button opens product 2 for a logged-in user and the login screen
 * otherwise. A broadcast returns the screen to the home tab, and back must be pressed twice within
 * two seconds to leave. The user state behind the financial button arrives off the main thread and
 * is reloaded on the loginSucceed broadcast, so those tests poll for its effect.
 */
package com.tallavio.bighealth.main;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TabHost;

import com.tallavio.bighealth.R;
import com.tallavio.bighealth.TestSupport;
import com.tallavio.bighealth.activity.HomePageActivity;
import com.tallavio.bighealth.activity.MyPageActivity;
import com.tallavio.bighealth.activity.PhoneLoginActivity;
import com.tallavio.bighealth.activity.ProductActivity;
import com.tallavio.bighealth.activity.ProductDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {
    @Rule public TestSupport support = new TestSupport();

    private Main2Activity start() {
        return Robolectric.buildActivity(Main2Activity.class).setup().get();
    }

    private static String tabActivity(TabHost tabs) {
        // Each tab's content is an intent, so the hosted screen's class is read from the current
        // tab spec.
        return shadowOf(shadowOf(tabs).getCurrentTabSpec()).getContentAsIntent().getComponent().getClassName();
    }

    /** Clicks the financial button until it opens the given screen (the user reply comes from an io thread). */
    private static Intent financialOpens(Main2Activity activity, Class<?> screen) {
        // A one-element array lets the lambda hand the started intent back out.
        Intent[] next = {null};
        TestSupport.waitFor(() -> {
            // A click made before the user reply arrives may open a different screen, so each poll
            // clicks again and keeps only a match.
            activity.findViewById(R.id.tab_financial_manager).performClick();
            next[0] = shadowOf(activity).getNextStartedActivity();
            return next[0] != null && next[0].getComponent().getClassName().equals(screen.getName());
        });
        return next[0];
    }

    @Test
    public void bottomButtonsSwitchTabs() {
        Main2Activity activity = start();
        TabHost tabs = activity.getTabHost();
        assertEquals(HomePageActivity.class.getName(), tabActivity(tabs));
        // Pairs each button with the tab index it should select; the last pair returns to the home
        // tab.
        int[][] buttonToTab = {{R.id.tab_integral_store, 1}, {R.id.tab_mycentre, 2}, {R.id.tab_home_page, 0}};
        String[] screens = {ProductActivity.class.getName(), MyPageActivity.class.getName(), HomePageActivity.class.getName()};
        for (int i = 0; i < 3; i++) {
            activity.findViewById(buttonToTab[i][0]).performClick();
            assertEquals(buttonToTab[i][1], tabs.getCurrentTab());
            assertEquals(screens[i], tabActivity(tabs));
        }
    }

    @Test
    public void financialButtonOpensProductTwoWhenLoggedIn() {
        support.login(RuntimeEnvironment.getApplication(), "13800138000");
        assertEquals(2, financialOpens(start(), ProductDetailsActivity.class).getIntExtra("id", 0));
    }

    @Test
    public void financialButtonOpensLoginUntilLoginSucceedReloadsUser() {
        Main2Activity activity = start();
        financialOpens(activity, PhoneLoginActivity.class);
        support.login(RuntimeEnvironment.getApplication(), "13800138000");
        // Logging in alone does not update the screen that is already running: it keeps opening
        // the login screen until it receives loginSucceed.
        activity.findViewById(R.id.tab_financial_manager).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(PhoneLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.sendBroadcast(new Intent("loginSucceed"));
        assertEquals(2, financialOpens(activity, ProductDetailsActivity.class).getIntExtra("id", 0));
    }

    @Test
    public void broadcastBringsBackHomeTab() {
        Main2Activity activity = start();
        activity.findViewById(R.id.tab_mycentre).performClick();
        // This action brings the screen back to the home tab and checks the home radio button.
        activity.sendBroadcast(new Intent("com.example.one"));
        shadowOf(getMainLooper()).idle();
        assertEquals(0, activity.getTabHost().getCurrentTab());
        assertTrue(((RadioButton) activity.findViewById(R.id.tab_home_page)).isChecked());
    }

    @Test
    public void secondBackPressWithinTwoSecondsLeaves() throws InterruptedException {
        Main2Activity activity = start();
        // The first press only warns with a toast.
        activity.onBackPressed();
        assertEquals("再按一次返回退出程序", ShadowToast.getTextOfLatestToast());
        Thread.sleep(2100); // the window is measured with System.currentTimeMillis
        // Clears the earlier toast so the next assertion sees a new one.
        ShadowToast.reset();
        // More than two seconds later, this press counts as a first press again and warns. The
        // press right after it falls inside the window and finishes the screen.
        activity.onBackPressed();
        assertEquals("再按一次返回退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
