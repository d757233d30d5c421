/*
 * Tests the phone login screen: requesting a code, the countdown on the code button, the rules
 * that enable the login button, server rejections, the policy and register links, and progress
 * dialogs closing on network failure. The static helpers and PHONE are imported by the other
 * activity tests in this package, so changing them affects those tests too. requestCode builds the
 * screen, types PHONE, clicks for a code and waits for the sent toast. The login and countdown
 * tests start from that state.
 */
package com.tallavio.bighealth.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.tallavio.bighealth.R;
import com.tallavio.bighealth.TestSupport;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.lang.reflect.Field;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhoneLoginActivityTest {
    /**
     * A phone the test server treats as registered: registration is refused for it, and the other
     * tests log in with it.
     */
    static final String PHONE = "13800138000";
    @Rule public TestSupport support = new TestSupport();

    // Shared with the other tests of this package.
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling runs the main-looper work the click posted before the caller asserts. Replies
        // from background threads still need waitFor.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Setting the text runs the field's watchers at once, so the login button's enabled state can
     * be asserted right after without idling.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Polls instead of asserting once, because the toast only follows a server round trip.
     */
    static void awaitToast(String text) {
        TestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static SharedPreferences prefs(String name) {
        // Mode 0 is Context.MODE_PRIVATE, and the name is the preference file the app writes to.
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    private PhoneLoginActivity screen(Intent intent) {
        return Robolectric.buildActivity(PhoneLoginActivity.class, intent).setup().get();
    }

    private PhoneLoginActivity requestCode(Intent intent) {
        PhoneLoginActivity a = screen(intent);
        type(a, R.id.cet_account_numbers, PHONE);
        click(a, R.id.tv_get_verification_code);
        awaitToast("验证码已发送");
        return a;
    }

    @Test
    public void loginFromMyPageSavesLoginAndRefreshesThePage() {
        MyPageActivity page = Robolectric.buildActivity(MyPageActivity.class).setup().get();
        click(page, R.id.tv_login);
        // The login screen is built from the intent the page started, so any extras the page
        // passed are kept.
        PhoneLoginActivity login = requestCode(shadowOf(page).getNextStartedActivity());
        // The test server returns the code it issued for this phone, so a valid code is typed.
        type(login, R.id.cet_verification_code, support.server.smsCode(PHONE));
        click(login, R.id.tv_agreement);
        click(login, R.id.tv_immediately_login);
        TestSupport.waitFor(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs("is_login").getBoolean("is_login", false));
        // The page reloads with the saved token when the loginSucceed broadcast reaches it.
        TestSupport.waitFor(() -> text(page, R.id.tv_username).equals("亲爱的，张三"));
        // A fresh login screen with no intent is prefilled with the phone that was just saved.
        assertEquals(PHONE, text(screen(null), R.id.cet_account_numbers));
        login.handler = new Handler(getMainLooper()); // ends the countdown's tick chain here
    }

    @Test
    public void codeCountdownRunsOnTheButtonAndEnds() throws Exception {
        PhoneLoginActivity a = requestCode(null);
        TextView button = a.findViewById(R.id.tv_get_verification_code);
        // Seeing the 119 label shows the countdown has ticked at least once, and the button stays
        // unclickable while it counts.
        TestSupport.waitFor(() -> button.getText().toString().equals("119秒重新获取"));
        assertFalse(button.isClickable());
        // countdown is private, so it is set by reflection. Setting it to 1 makes the next tick
        // the last one, which restores the label and clickability.
        Field left = PhoneLoginActivity.class.getDeclaredField("countdown");
        left.setAccessible(true);
        left.setInt(a, 1); // skip to the last second
        TestSupport.waitFor(() -> button.getText().toString().equals("获取验证码"));
        assertTrue(button.isClickable());
    }

    @Test
    public void loginButtonNeedsPhoneCodeAndAgreement() {
        PhoneLoginActivity a = screen(null);
        View login = a.findViewById(R.id.tv_immediately_login);
        type(a, R.id.cet_account_numbers, PHONE);
        type(a, R.id.cet_verification_code, "1");
        // Phone and code alone are not enough: the button stays disabled until the agreement is
        // ticked.
        assertFalse(login.isEnabled());
        click(a, R.id.tv_agreement);
        assertTrue(login.isEnabled());
        type(a, R.id.cet_verification_code, "");
        assertFalse(login.isEnabled());
        type(a, R.id.cet_verification_code, "1");
        type(a, R.id.cet_account_numbers, "");
        assertFalse(login.isEnabled());
        type(a, R.id.cet_account_numbers, PHONE);
        assertTrue(login.isEnabled());
        click(a, R.id.tv_agreement); // unticks
        assertFalse(login.isEnabled());
    }

    @Test
    public void emptyPhoneSendsNothingAndWrongCodeStays() {
        PhoneLoginActivity a = screen(null);
        click(a, R.id.tv_get_verification_code);
        assertEquals("账号不能为空！", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog()); // no request, so no progress dialog
        type(a, R.id.cet_account_numbers, PHONE);
        // A code the server never issued: the screen must stay open and no token may be saved.
        type(a, R.id.cet_verification_code, "000000");
        click(a, R.id.tv_agreement);
        click(a, R.id.tv_immediately_login);
        awaitToast("验证码错误");
        assertFalse(a.isFinishing());
        assertNull(prefs("token").getString("token", null));
    }

    @Test
    public void privacyLinkOpensPolicyAndRegisterLinkReplacesScreen() {
        PhoneLoginActivity a = screen(null);
        click(a, R.id.tv_privacy_policy);
        Intent policy = shadowOf(a).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals("微检测隐私保护政策", policy.getStringExtra("title"));
        // Unlike the news link, the policy URL is a fixed address and does not follow the test
        // server's base URL.
        assertEquals("https://file.example/health/privacy-policy.html", policy.getStringExtra("url"));
        click(a, R.id.tv_register);
        assertEquals(RegisterActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Register replaces this screen: it starts RegisterActivity and finishes itself.
        assertTrue(a.isFinishing());
    }

    @Test
    public void failedCodeRequestAndLoginCloseTheirDialogs() {
        // With the server stopped, both the code request and the login fail. The test passes only
        // when waitForDialogsClosed sees each progress dialog dismissed after its failure.
        support.server.stop();
        PhoneLoginActivity a = screen(null);
        type(a, R.id.cet_account_numbers, PHONE);
        click(a, R.id.tv_get_verification_code);
        TestSupport.waitForDialogsClosed();
        type(a, R.id.cet_verification_code, "123456");
        click(a, R.id.tv_agreement);
        click(a, R.id.tv_immediately_login);
        TestSupport.waitForDialogsClosed();
    }
}
