/*
 * Drives the news detail screen against the test server that the TestSupport rule provides. One
 * test logs in, opens message 13, and checks the title, the linked content, the sender, the time
 * and the read broadcast. The other stops the server first and expects the progress dialog to
 * close and a failure toast to appear.
 */
package com.tallavio.bighealth.activity;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;

import com.tallavio.bighealth.R;
import com.tallavio.bighealth.TestSupport;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import static com.tallavio.bighealth.activity.PhoneLoginActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {
    @Rule public TestSupport support = new TestSupport();

    @Test
    public void showsTheMessageAndBroadcastsItRead() {
        support.login(RuntimeEnvironment.getApplication(), PHONE);
        NewsActivity a = Robolectric.buildActivity(NewsActivity.class, new Intent().putExtra("id", 13)).setup().get();
        // The detail arrives asynchronously, so the test polls until the title is filled before it
        // reads any field.
        TestSupport.waitFor(() -> !text(a, R.id.tv_msg_title).isEmpty());
        assertEquals("专家解读：体检前需要注意什么", text(a, R.id.tv_msg_title));
        assertTrue(text(a, R.id.tv_msg_content).startsWith("专家解读：体检前需要注意什么。"));
        Spanned content = (Spanned) ((android.widget.TextView) a.findViewById(R.id.tv_msg_content)).getText();
        // The content is spanned text, and its first URLSpan must point at the policy page under
        // the test server's own base URL.
        assertEquals(support.server.baseUrl() + "health/privacy-policy.html",
                content.getSpans(0, content.length(), URLSpan.class)[0].getURL());
        assertEquals("健康编辑部", text(a, R.id.tv_msg_name));
        assertEquals("2024-05-11 14:00:00", text(a, R.id.tv_msg_time));
        // Index 0 expects the read broadcast to be the first one the application sent during this
        // test.
        assertEquals("alreadyReadMessage",
                shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void failedLoadClosesTheDialogAndSaysSo() {
        support.login(RuntimeEnvironment.getApplication(), PHONE);
        support.server.stop();
        Robolectric.buildActivity(NewsActivity.class, new Intent().putExtra("id", 13)).setup();
        TestSupport.waitForDialogsClosed();
        assertEquals("请求失败，请稍后重试", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
