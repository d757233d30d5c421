/*
 * Checks the message summary screen, which shows one row per message type with the type's latest
 * title and unread count. The @Before method logs in, opens the screen and waits for both rows, so
 * every test starts from a loaded list. The row helper reports a hidden field as null, which lets
 * tests compare a hidden unread badge directly to null.
 */
package com.tallavio.bighealth.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallavio.bighealth.R;
import com.tallavio.bighealth.TestSupport;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyInformationActivityTest {
    @Rule public TestSupport support = new TestSupport();
    private MyInformationActivity activity;
    private RecyclerView list;

    @Before
    public void open() {
        support.login(RuntimeEnvironment.getApplication(), PhoneLoginActivityTest.PHONE);
        activity = Robolectric.buildActivity(MyInformationActivity.class).setup().get();
        list = activity.findViewById(R.id.rcv_content);
        // Two children means both type rows are laid out, announcements first and news second.
        TestSupport.waitFor(() -> list.getChildCount() == 2);
    }

    private String text(int row, int id) {
        View v = list.getChildAt(row).findViewById(id);
        // A hidden view returns null instead of its text, so stale text in a gone badge cannot
        // pass a check.
        return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText().toString() : null;
    }

    @Test
    public void rowPerTypeOpensItsAnnouncements() {
        assertEquals("公告类", text(0, R.id.tv_title));
        assertEquals("基础体检套餐价格调整", text(0, R.id.tv_content));
        // The announcement row carries its own icon and a count of 7, which the news test below
        // also checks stays unchanged.
        assertEquals("7", text(0, R.id.tv_unread_message));
        assertEquals(R.mipmap.news_icon01, shadowOf(((ImageView) list.getChildAt(0).findViewById(R.id.iv_picture)).getDrawable()).getCreatedFromResId());
        assertEquals("新闻类", text(1, R.id.tv_title));
        assertEquals("读懂你的血常规报告", text(1, R.id.tv_content));
        assertEquals("3", text(1, R.id.tv_unread_message));
        assertEquals(R.mipmap.news_icon02, shadowOf(((ImageView) list.getChildAt(1).findViewById(R.id.iv_picture)).getDrawable()).getCreatedFromResId());

        // Tapping the news row passes type 3, the same type that AnnouncementActivity lists as
        // news.
        list.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AnnouncementActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("type", 0));
    }

    /** Each message shown in NewsActivity lowers its type's count, down to 无最新消息. */
    @Test
    public void readingNewsLowersTheUnreadCount() {
        // Opens messages 16, 15 and 14 in turn. The news count starts at 3, so after each message
        // the expected badge is 2, then 1, then hidden. Each wait passes only after the summary
        // screen built in @Before has reloaded its rows.
        for (int id = 16, left = 2; id >= 14; id--, left--) {
            Robolectric.buildActivity(NewsActivity.class, new Intent().putExtra("id", id)).setup();
            String expected = left > 0 ? String.valueOf(left) : null;
            TestSupport.waitFor(() -> list.getChildCount() == 2 && java.util.Objects.equals(expected, text(1, R.id.tv_unread_message)));
        }
        // With no news left unread, the news row shows the no-new-messages text, while the
        // announcement count of 7 is untouched.
        assertEquals("无最新消息", text(1, R.id.tv_content));
        assertEquals("7", text(0, R.id.tv_unread_message));
    }

    @Test
    public void failedLoadClosesTheDialog() {
        // Stopping the server after login makes the screen's load fail, and its progress dialog
        // must still close.
        support.server.stop();
        Robolectric.buildActivity(MyInformationActivity.class).setup();
        TestSupport.waitForDialogsClosed();
    }
}
