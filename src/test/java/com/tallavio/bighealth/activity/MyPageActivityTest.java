/*
 * Checks the profile screen for logged-out and logged-in users: which entry opens which screen,
 * logout, the customer service call and the companion back arrow. page() optionally logs in
 * through the server before building a fresh activity, so each call sees the login state at that
 * moment. confirm() checks the latest dialog's text and presses its confirm button, which is how
 * logout and dialling are driven.
 */
package com.tallavio.bighealth.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.tallavio.bighealth.R;
import com.tallavio.bighealth.TestSupport;
import com.tallavio.bighealth.network.ApiClient;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import static android.os.Looper.getMainLooper;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static com.tallavio.bighealth.activity.PhoneLoginActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyPageActivityTest {
    @Rule public TestSupport support = new TestSupport();

    /**
     * A null phone skips login, so the page is built logged out.
     */
    private MyPageActivity page(String phone) {
        if (phone != null) {
            support.login(RuntimeEnvironment.getApplication(), phone);
        }
        return Robolectric.buildActivity(MyPageActivity.class).setup().get();
    }

    private static void opens(MyPageActivity page, int id, Class<?> screen) {
        click(page, id);
        // getNextStartedActivity consumes the recorded intent, so repeated calls each check only
        // the screen that the last click started.
        assertEquals(screen.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /** Checks the latest dialog's text, then taps its confirm button. */
    private static void confirm(String content) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(content, ((TextView) d.findViewById(R.id.tv_dialog_content)).getText().toString());
        d.findViewById(R.id.tv_dialog_confirm).performClick();
    }

    @Test
    public void loggedOutEntriesOpenLoginAndRegister() {
        MyPageActivity page = page(null);
        assertEquals("您还未登录，请立即", text(page, R.id.tv_username));
        assertEquals(VISIBLE, page.findViewById(R.id.tv_register).getVisibility());
        assertEquals(GONE, page.findViewById(R.id.tv_log_out).getVisibility());
        // These entries all need login, so logged out each one leads to the login screen, while
        // register, about and help open for everyone.
        for (int id : new int[]{R.id.iv_information, R.id.llt_reservation_record, R.id.llt_examining_report, R.id.tv_login}) {
            opens(page, id, PhoneLoginActivity.class);
        }
        opens(page, R.id.tv_register, RegisterActivity.class);
        opens(page, R.id.llt_about_us, AboutUsActivity.class);
        opens(page, R.id.llt_help_center, HelpCenterActivity.class);
    }

    @Test
    public void loggedInEntriesOpenTheirScreensAndLogoutSignsOut() {
        MyPageActivity page = page(PHONE);
        // The greeting changes only after the user info reply arrives, hence the wait before the
        // logged-in entries are tapped.
        TestSupport.waitFor(() -> text(page, R.id.tv_username).equals("亲爱的，张三"));
        opens(page, R.id.iv_information, MyInformationActivity.class);
        opens(page, R.id.llt_reservation_record, ReservationRecordActivity.class);
        opens(page, R.id.llt_examining_report, FileDisplayActivity.class);

        // The token is read before logout and kept so the test can show afterwards that the server
        // no longer accepts it: getUserInfo with the old token replies with status fail.
        String token = prefs("token").getString("token", null);
        click(page, R.id.tv_log_out);
        confirm("确认退出账号吗？");
        awaitToast("退出登录成功");
        TestSupport.waitFor(() -> text(page, R.id.tv_username).equals("您还未登录，请立即"));
        assertEquals(VISIBLE, page.findViewById(R.id.tv_login).getVisibility());
        // Logout must also clear the saved token and the login flag in their preference files.
        assertNull(prefs("token").getString("token", null));
        assertFalse(prefs("is_login").getBoolean("is_login", true));
        assertEquals("fail", new ApiClient(page).getUserInfo(token).blockingFirst().getStatus());
    }

    @Test
    public void customerServiceDialsTheSalesmanAtMostOnceIn3sOrTheFallback() throws InterruptedException {
        MyPageActivity page = page(PHONE);
        // The tap asks the server for the user's salesman number and shows it in a dialog.
        // Confirming starts ACTION_DIAL with a tel: URI for that number.
        click(page, R.id.iv_customer_service);
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        confirm("13912345678");
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13912345678", dial.getDataString());
        // A second tap within 3 s still gets a reply, but that reply must not open a dialog. Fifty
        // 10 ms looper turns give it half a second, after which only one dialog has ever been
        // shown.
        click(page, R.id.iv_customer_service);
        for (int i = 0; i < 50; i++) { // let the second reply arrive: it opens no dialog
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // A user with no salesman gets the fallback number, and the dial URI carries that number
        // without its dash.
        MyPageActivity other = page("13700137000"); // 李四 has no salesman
        click(other, R.id.iv_customer_service);
        TestSupport.waitFor(() -> ShadowDialog.getShownDialogs().size() == 2);
        confirm("0000-00000000");
        assertEquals("tel:000000000000", shadowOf(other).getNextStartedActivity().getDataString());
    }

    @Test
    public void companionBackArrowShowsOnlyWhileFundAppIsInstalled() {
        // Each page() call builds a new activity, so the arrow's visibility follows whether the
        // package is installed when that activity is created.
        assertEquals(GONE, page(null).findViewById(R.id.iv_back).getVisibility());
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo fundApp = new PackageInfo();
        fundApp.packageName = "com.goldenkey.fundapp";
        packages.installPackage(fundApp);
        assertEquals(VISIBLE, page(null).findViewById(R.id.iv_back).getVisibility());
        packages.removePackage("com.goldenkey.fundapp");
        assertEquals(GONE, page(null).findViewById(R.id.iv_back).getVisibility());
    }

    @Test
    public void failedLogoutClosesTheDialog() {
        MyPageActivity page = page(PHONE);
        TestSupport.waitFor(() -> text(page, R.id.tv_username).equals("亲爱的，张三"));
        // The server is stopped only after the page has loaded, so just the logout request fails,
        // and its progress dialog must still close.
        support.server.stop();
        click(page, R.id.tv_log_out);
        confirm("确认退出账号吗？");
        TestSupport.waitForDialogsClosed();
    }
}
