/*
 * Drives the announcement list screen against the backend server that the TestSupport rule starts
 * for each test. Each test logs in, builds the activity with a type extra and waits for rows
 * before asserting. Replies arrive on other threads, so the tests alternate between
 * TestSupport.waitFor and idling the main looper. Row checks read the RecyclerView's laid-out
 * children, and title() reads the adapter's items. The paging test expects the server to hold
 * twelve items of type 2, served ten per page.
 */
package com.tallavio.bighealth.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.tallavio.bighealth.R;
import com.tallavio.bighealth.TestSupport;
import com.tallavio.bighealth.entity.InformationSecondLevel.DataBean.ListBean;
import com.tallavio.framework.adapter.BaseListAdapter;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

import static android.os.Looper.getMainLooper;
import static com.tallavio.bighealth.activity.PhoneLoginActivityTest.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AnnouncementActivityTest {
    /**
     * A new rule instance runs around every test: before() starts the server and sets the base URL
     * property ahead of any activity build, and after() stops the server again.
     */
    @Rule public TestSupport support = new TestSupport();

    /**
     * Logs in before setup() so that the saved login exists before the activity's first load. The
     * wait returns as soon as one row is laid out, which can be before every row is bound.
     */
    private ActivityController<AnnouncementActivity> open(int type) {
        support.login(RuntimeEnvironment.getApplication(), PHONE);
        ActivityController<AnnouncementActivity> c = Robolectric.buildActivity(AnnouncementActivity.class,
                new Intent().putExtra("type", type)).setup();
        RecyclerView list = c.get().findViewById(R.id.rcv_content);
        TestSupport.waitFor(() -> list.getChildCount() > 0);
        return c;
    }

    /** A finger drawn from y0 to y1 over the view, then a pause for any reply it causes. */
    public static void drag(View view, int y0, int y1) throws InterruptedException {
        // Every event uses t as both down time and event time, so the gesture has no duration. The
        // twenty moves split the distance by integer division: from 400 to 10, the first move is
        // at 400 + (-390 / 20) = 381 and the second at 361.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y0, 0));
        for (int i = 1; i <= 20; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, y0 + (y1 - y0) * i / 20, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, y1, 0));
        // The sleep gives any request the gesture started time to reply on a background thread,
        // and idle() then delivers that reply on the main thread. This is a fixed 300 ms delay,
        // not a wait on a condition.
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Reads the bound item from the adapter rather than from a view, so it also works for
     * positions scrolled off screen. The casts require a BaseListAdapter holding ListBean items.
     */
    private static String title(RecyclerView list, int i) {
        return ((ListBean) ((BaseListAdapter) list.getAdapter()).getItem(i)).getTitle();
    }

    @Test
    public void listsTheTypeAndOpensAMessageThatShowsReadOnReturn() {
        ActivityController<AnnouncementActivity> c = open(3);
        RecyclerView list = c.get().findViewById(R.id.rcv_content);
        assertEquals("我的消息-新闻类", text(c.get(), R.id.tv_title));
        assertEquals(4, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("读懂你的血常规报告", ((android.widget.TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("2024-05-14 14:00:00", ((android.widget.TextView) row.findViewById(R.id.tv_time)).getText().toString());
        // getCreatedFromResId tells which mipmap the row icon was built from; type 3 rows are
        // expected to use news_icon02.
        assertEquals(R.mipmap.news_icon02, shadowOf(((ImageView) row.findViewById(R.id.iv_picture)).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_unread_message).getVisibility());
        assertEquals(View.GONE, list.getChildAt(3).findViewById(R.id.tv_unread_message).getVisibility()); // 13: read

        // Clicking the first row starts NewsActivity with message id 16. The full lifecycle round
        // trip that follows is where the activity must refresh, because the unread marker of that
        // row is expected to be gone afterwards.
        row.performClick();
        Intent next = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(16, next.getIntExtra("id", 0));
        c.pause().stop().restart().start().resume();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_unread_message).getVisibility());
    }

    /** Ten a page until the last page; a pull down starts again from page 1 without duplicates. */
    @Test
    public void pagesToTheLastPageAndRefreshesWithoutDuplicates() throws InterruptedException {
        AnnouncementActivity activity = open(2).get();
        RecyclerView list = activity.findViewById(R.id.rcv_content);
        View fresh = activity.findViewById(R.id.fresh);
        assertEquals("我的消息-公告类", text(activity, R.id.tv_title));
        assertEquals(10, list.getAdapter().getItemCount());
        // Scrolling far past the end triggers the next page. The wait holds until the second page
        // adds the last two items, giving 10 + 2 = 12.
        list.scrollBy(0, 100000);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 12);
        drag(fresh, 400, 10); // a pull up on the last page asks for nothing more
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("五一假期服务时间调整", title(list, 11));

        // Back at the top, a downward drag on the refresh layout reloads page 1. The count falling
        // back to 10 shows that the list was replaced, not appended to.
        list.scrollToPosition(0);
        shadowOf(getMainLooper()).idle();
        drag(fresh, 10, 400);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("基础体检套餐价格调整", title(list, 0));
    }

    @Test
    public void failedLoadClosesTheDialog() {
        // Logs in while the server still runs, then stops it so that the activity's first load
        // fails. The test passes only if every dialog shown so far is closed within the 5 s limit
        // of waitFor.
        support.login(RuntimeEnvironment.getApplication(), PHONE);
        support.server.stop();
        Robolectric.buildActivity(AnnouncementActivity.class, new Intent().putExtra("type", 2)).setup();
        TestSupport.waitForDialogsClosed();
    }
}
