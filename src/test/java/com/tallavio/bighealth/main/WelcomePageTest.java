/*
 * Tests the welcome pager. It has five pages and a row of five dots, where only the current page's
 * dot uses the filled drawable. The last page's button opens the tab screen. Back and menu keys do
 * nothing, and the screen finishes once it is stopped.
 */
package com.tallavio.bighealth.main;

import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.tallavio.bighealth.R;
import com.tallavio.bighealth.TestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelcomePageTest {
    @Rule public TestSupport support = new TestSupport();

    /**
     * The dot views in page order, so DOTS[i] must be the highlighted dot on page i.
     */
    private static final int[] DOTS = {R.id.iv_point_one, R.id.iv_point_two, R.id.iv_point_three,
            R.id.iv_point_four, R.id.iv_point_five};

    @Test
    public void fivePagesWithFollowingDotAndLastOneOpensTabScreen() {
        WelcomePageActivity activity = Robolectric.buildActivity(WelcomePageActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals(5, pager.getAdapter().getCount());
        // Visits pages out of order, including a jump back to 0 and a repeat of 4, so the dots
        // must follow the selected page rather than count steps.
        for (int page : new int[]{1, 2, 3, 4, 0, 4}) {
            // With smooth scrolling off, the page switches at once and the page-change callback
            // runs on the next idle.
            pager.setCurrentItem(page, false);
            shadowOf(getMainLooper()).idle();
            for (int dot = 0; dot < 5; dot++) {
                ImageView view = activity.findViewById(DOTS[dot]);
                assertEquals(dot == page ? R.drawable.indicator_bg : R.drawable.indicator_lucency_bg,
                        shadowOf(view.getDrawable()).getCreatedFromResId());
            }
        }
        activity.findViewById(R.id.tv_immediate_experience).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(Main2Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void keysAreSwallowedAndLeavingEndsTheScreen() {
        ActivityController<WelcomePageActivity> controller = Robolectric.buildActivity(WelcomePageActivity.class).setup();
        WelcomePageActivity activity = controller.get();
        for (int key : new int[]{KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_MENU}) {
            // Back and menu are sent as full down and up pairs, and neither may finish the screen.
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        shadowOf(getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        // Stopping the screen, as happens when the user leaves it, finishes it.
        controller.pause().stop();
        assertTrue(activity.isFinishing());
    }
}
