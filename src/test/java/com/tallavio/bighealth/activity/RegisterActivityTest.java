/*
 * Tests registration. A new phone gets a code and needs a user name, besides the code and the
 * agreement, before the button enables; it then registers and is sent on to the login screen. A
 * registered phone or a wrong code only shows the server's message, and the screen stays open.
 */
package com.tallavio.bighealth.activity;

import android.os.Handler;
import android.view.View;

import com.tallavio.bighealth.R;
import com.tallavio.bighealth.TestSupport;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import static com.tallavio.bighealth.activity.PhoneLoginActivityTest.*;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    /**
     * A phone the test server does not know yet, unlike PHONE.
     */
    private static final String NEW = "13500135000";
    @Rule public TestSupport support = new TestSupport();

    @Test
    public void newPhoneRegistersThenLogsIn() {
        RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(r, R.id.cet_account_numbers, NEW);
        click(r, R.id.tv_get_verification_code);
        awaitToast("验证码已发送");
        type(r, R.id.cet_verification_code, support.server.smsCode(NEW));
        click(r, R.id.tv_agreement);
        View button = r.findViewById(R.id.tv_immediately_login);
        assertFalse(button.isEnabled()); // no user name yet
        type(r, R.id.cet_username, "赵六");
        assertTrue(button.isEnabled());
        click(r, R.id.tv_immediately_login);
        TestSupport.waitFor(r::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // After registering, the screen finishes and starts the login screen.
        assertEquals(PhoneLoginActivity.class.getName(), shadowOf(r).getNextStartedActivity().getComponent().getClassName());
        support.login(RuntimeEnvironment.getApplication(), NEW); // throws unless the new account logs in
        r.handler = new Handler(getMainLooper()); // ends the countdown's tick chain here
    }

    @Test
    public void registeredPhoneOrWrongCodeShowsServerMessage() {
        RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(r, R.id.cet_account_numbers, PHONE);
        click(r, R.id.tv_get_verification_code);
        // For a phone that is already registered, the code request itself is refused.
        awaitToast("该手机号已注册，请直接登录");
        type(r, R.id.cet_account_numbers, NEW);
        // A wrong code on an otherwise complete form keeps the screen open.
        type(r, R.id.cet_verification_code, "000000");
        type(r, R.id.cet_username, "赵六");
        click(r, R.id.tv_agreement);
        click(r, R.id.tv_immediately_login);
        awaitToast("验证码错误");
        assertFalse(r.isFinishing());
    }
}
