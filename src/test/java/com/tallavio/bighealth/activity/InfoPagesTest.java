/*
 * Covers three information screens that need no server data. Each screen is built, checked for its
 * title text and closed through back, and the privacy page is also checked for the URL and title
 * it gets from its intent. The help center test looks up views by resource name, because its
 * twelve sections follow a numbering pattern.
 */
package com.tallavio.bighealth.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.tallavio.bighealth.R;
import com.tallavio.bighealth.TestSupport;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import static com.tallavio.bighealth.activity.PhoneLoginActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** About us, help center and privacy policy. */
@RunWith(RobolectricTestRunner.class)
public class InfoPagesTest {
    @Rule public TestSupport support = new TestSupport();

    @Test
    public void aboutUsShowsItsTitleAndBackCloses() {
        AboutUsActivity a = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("关于我们", text(a, R.id.tv_title));
        click(a, R.id.iv_back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void helpCenterRowsAndArrowsToggleTheirSections() {
        HelpCenterActivity a = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        assertEquals("帮助中心", text(a, R.id.tv_title));
        // Section i has the body llt1<i> and the arrow iv_show_or_gone<i>, except section 1, whose
        // arrow is plain iv_show_or_gone. Its header row is llt<i> up to 10 and llt10_1, llt10_2
        // after that: for i = 11 this gives body llt111 and header llt10_1.
        for (int i = 1; i <= 12; i++) {
            View section = find(a, "llt1" + i);
            ImageView arrow = (ImageView) find(a, i == 1 ? "iv_show_or_gone" : "iv_show_or_gone" + i);
            boolean open = i == 1; // section 1 starts open
            // null only checks the start state. The header row and then the arrow row each toggle
            // the section, so it flips twice and ends as it began, with the arrow showing icon_p
            // while open and icon_n while closed.
            for (String tap : new String[]{null, i <= 10 ? "llt" + i : "llt10_" + (i - 10), "llt_show_or_gone" + i}) {
                if (tap != null) {
                    click(a, find(a, tap).getId());
                    open = !open;
                }
                assertEquals(open ? View.VISIBLE : View.GONE, section.getVisibility());
                assertEquals(open ? R.mipmap.icon_p : R.mipmap.icon_n,
                        shadowOf(arrow.getDrawable()).getCreatedFromResId());
            }
        }
        click(a, R.id.iv_back);
        assertTrue(a.isFinishing());
    }

    private static View find(HelpCenterActivity a, String name) {
        // Resolves a view from its id resource name, so a renamed id fails at run time here rather
        // than at compile time.
        return a.findViewById(a.getResources().getIdentifier(name, "id", a.getPackageName()));
    }

    @Test
    public void privacyPolicyLoadsItsExtrasAndBackStepsThroughThePageHistory() {
        String url = "https://file.example/health/privacy-policy.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyPolicyActivity.class)
                .putExtra("title", "微检测隐私保护政策").putExtra("url", url);
        PrivacyPolicyActivity a = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
        WebView web = a.findViewById(R.id.web);
        assertEquals("微检测隐私保护政策", text(a, R.id.tv_title));
        // The page is loaded from the url extra, and the title comes from the title extra.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        shadowOf(web).pushEntryToHistory(url); // the page loaded, then a link followed in it
        shadowOf(web).pushEntryToHistory(url + "#more");
        // Back first steps back through the WebView history and finishes only once no history is
        // left. After one press the URL is the first entry again and the activity is still open.
        a.onBackPressed();
        assertEquals(url, web.getUrl());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
