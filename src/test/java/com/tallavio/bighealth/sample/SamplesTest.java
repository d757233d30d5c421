/*
 * Runs each sample of the app end to end under Robolectric. Each test builds MainActivity and taps
 * one row of its drawer list through open(). It then works the shown fragment's buttons through
 * click() and checks the texts, toasts, dialogs, notifications and started intents that result.
 * open() stores the activity in main and the fragment's view in v, and click(), text(), answer()
 * and next() read these, so open() has to run before them. idle(), second() and
 * TestSupport.waitFor sit between an action and its check, because results are posted to the main
 * looper or come from background work.
 */
package com.tallavio.bighealth.sample;

import android.Manifest;
import android.app.*;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Environment;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import com.tallavio.bighealth.R;
import com.tallavio.bighealth.TestSupport;
import com.tallavio.bighealth.main.MainActivity;
import com.tallavio.bighealth.sample.adapter.EmptyTestActivity;
import com.tallavio.bighealth.sample.adapter.HeaderFooterActivity;
import com.tallavio.bighealth.sample.frameworkapi.BackgroundService;
import com.tallavio.bighealth.sample.frameworkapi.NotificationTargetActivity;
import com.tallavio.bighealth.sample.mvvm.CaptchaActivity;
import com.tallavio.framework.file.FileSizeUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Each sample of the sample app, opened by a tap on its row in MainActivity's drawer list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SamplesTest {
    @Rule public TestSupport support = new TestSupport();
    /**
     * The application that backs string lookups, the package manager and the system services the
     * shadows are set up on.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;
    private View v;

    @After
    public void resetRx() {
        // captchaCountdown replaces the Rx computation scheduler with a TestScheduler, and this
        // puts the real one back so later tests do not inherit the fake clock.
        RxJavaPlugins.reset();
    }

    /** Taps the drawer row; returns the fragment shown (its view in v), null if an activity was started. */
    private Fragment open(int row) {
        // Builds a fresh MainActivity on each call, and setup() takes it through create, start and
        // resume. The class-level 2000dp screen height lets every drawer row be laid out, which
        // matters because getChildAt only reaches rows that are on screen.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RecyclerView) main.findViewById(R.id.rcvApiSampleList)).getChildAt(row).performClick();
        idle();
        // A row that starts an activity leaves flSampleContent empty, so f is null, v becomes null
        // and open returns null, as captchaCountdown expects.
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.flSampleContent);
        v = f == null ? null : f.getView();
        return f;
    }

    private static void idle() {
        // Runs the main-looper tasks that are due now without moving the clock, so work a click
        // posts has finished before the next check.
        shadowOf(getMainLooper()).idle();
    }

    private static void second() { // the empty-state sample steps a second after a tap
        // Moves the looper clock forward one second and runs what falls due by then.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void click(int... ids) {
        for (int id : ids) {
            // Idles after every single click so each button's posted work is done before the next
            // button is tapped.
            v.findViewById(id).performClick();
            idle();
        }
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    private String str(int id, Object... args) {
        // Formats the resource with args, so checks compare against the app's own strings rather
        // than literals.
        return app.getString(id, args);
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private <T extends Activity> T start(Class<T> c, Intent intent) {
        // Fails at once if the started intent targets a different activity than the one the test
        // goes on to build.
        assertEquals(c.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    private Intent next() {
        // Robolectric removes the intent it returns from its queue, so each call yields the next
        // started activity.
        return shadowOf(main).getNextStartedActivity();
    }

    private static String message() {
        // Reads the message text view of the most recently shown dialog, whatever type of dialog
        // it is.
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message);
    }

    /** The view inside the first row's container (status row, header or footer). */
    private static View inFirst(RecyclerView list) {
        // List rows here are wrapped in a container view, so the status, header or footer view is
        // the container's first child.
        return ((ViewGroup) list.getChildAt(0)).getChildAt(0);
    }

    @Test
    public void adapterSamples() {
        open(0);
        click(R.id.btnTestEmptyView);
        EmptyTestActivity empty = start(EmptyTestActivity.class, next());
        RecyclerView list = empty.findViewById(R.id.rcvEmptySimple);
        // The empty-state sample only changes a second after each action, so every check follows
        // second(). It shows loading first, a tap on that row turns it into the empty text, and
        // another tap loads data rows.
        second();
        assertEquals(str(R.string.sample_loading), text(inFirst(list)));
        inFirst(list).performClick();
        second();
        assertEquals(str(R.string.sample_empty), text(inFirst(list)));
        inFirst(list).performClick();
        second();
        assertEquals(11, list.getChildCount());
        // Refresh brings the list back to a single loading row.
        empty.findViewById(R.id.btnRefresh).performClick();
        second();
        assertEquals(1, list.getChildCount());
        assertEquals(str(R.string.sample_loading), text(inFirst(list)));

        click(R.id.btnHeaderFooter);
        list = start(HeaderFooterActivity.class, next()).findViewById(R.id.rcvHeaderFooter);
        // Twelve rows, with the header container at 0 and the footer container at 11, which the
        // loop below uses.
        assertEquals(12, list.getChildCount());
        // In both the header and the footer, tapping the first child adds a second view carrying
        // the added text, and tapping that view removes it again. This leaves one child, while the
        // list's row count stays at 12 throughout.
        for (int row : new int[]{0, 11}) {
            ViewGroup box = (ViewGroup) list.getChildAt(row);
            box.getChildAt(0).performClick();
            idle();
            assertEquals(str(row == 0 ? R.string.sample_header_added : R.string.sample_footer_added),
                    text(box.getChildAt(1)));
            box.getChildAt(1).performClick();
            idle();
            assertEquals(1, box.getChildCount());
        }
        assertEquals(12, list.getChildCount());
    }

    @Test
    public void applicationApi() throws Exception {
        open(1);
        // The shadow package info is given one fixed signature for btnGetAppSignature to read. The
        // fingerprint expected below is what the sample derives from these bytes.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature(new byte[]{1, 2, 3})};
        click(R.id.btnGetAppName, R.id.btnGetAppVersion, R.id.btnGetAppSignature, R.id.btnGetSystemBootTime);
        assertEquals(str(R.string.app_name), text(v, R.id.tvAppName));
        assertEquals("1.0.0 (1)", text(v, R.id.tvAppVersion));
        assertEquals("70:37:80:71:98:C2:2A:7D:2B:08:07:37:1D:76:37:79:A8:4F:DF:CF", text(v, R.id.tvAppSignature));
        assertEquals(str(R.string.sample_app_running, str(R.string.sample_yes)), text(v, R.id.tvIsAppRunning));
        assertEquals(str(R.string.sample_app_foreground, str(R.string.sample_yes)), text(v, R.id.tvIsAppForeground));
        // The boot time is shown to the second, so it is parsed back and compared with now minus
        // elapsed realtime. The 2000 ms tolerance covers truncation and the time between the click
        // and this check.
        long boot = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text(v, R.id.tvSystemBootTime)).getTime();
        assertEquals(System.currentTimeMillis() - SystemClock.elapsedRealtime(), boot, 2000);
        click(R.id.btnExitApp);
        assertTrue(main.isFinishing());
    }

    @Test
    public void dialogApi() {
        open(2);
        click(R.id.btnShowAlertDialog); // every option checked
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(str(R.string.sample_dialog_title), text(d.getWindow().getDecorView(), R.id.alertTitle));
        // With all options checked, the negative button is visible and the dialog can be
        // cancelled.
        assertEquals(View.VISIBLE, d.getButton(BUTTON_NEGATIVE).getVisibility());
        assertTrue(shadowOf(d).isCancelable());
        // Unchecking title, both buttons and cancelable should hide both buttons and make the
        // dialog uncancelable.
        for (int id : new int[]{R.id.cbShowTitle, R.id.cbSetPositive, R.id.cbSetNegative, R.id.cbSetCancelAble}) {
            ((CheckBox) v.findViewById(id)).setChecked(false);
        }
        click(R.id.btnShowAlertDialog);
        d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, d.getButton(BUTTON_POSITIVE).getVisibility());
        assertEquals(View.GONE, d.getButton(BUTTON_NEGATIVE).getVisibility());
        assertFalse(shadowOf(d).isCancelable());

        click(R.id.btnShowSimpleDialog);
        assertEquals(str(R.string.sample_simple_dialog_message), message());
        click(R.id.btnShowTopDialog);
        // The tap only starts BackgroundService. Building it from the started intent and calling
        // startCommand runs its work here, and waitFor then polls until the service's dialog
        // message appears.
        Robolectric.buildIntentService(BackgroundService.class, shadowOf(app).getNextStartedService())
                .create().startCommand(0, 1);
        TestSupport.waitFor(() -> "this is top dialog from service".equals(message()));
        click(R.id.btnShowBottomDialog);
        Dialog bottom = ShadowDialog.getLatestDialog();
        assertTrue(bottom.isShowing());
        ((ViewGroup) bottom.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertFalse(bottom.isShowing());
        click(R.id.btnShowOnStartActivity);
        // The dialog comes from the activity this button starts, so it appears only once that
        // activity is built.
        start(NotificationTargetActivity.class, next());
        assertEquals(str(R.string.sample_dialog_on_activity), message());
    }

    @Test
    public void fileApi() {
        open(3);
        String no = str(R.string.sample_no), yes = str(R.string.sample_yes);
        // Robolectric's external storage starts out not mounted, so the sample reports no card and
        // stops with a toast.
        click(R.id.btnCopyFileSimple);
        assertEquals(str(R.string.sample_has_sdcard, no), text(v, R.id.tvHasSDCard));
        assertEquals(str(R.string.sample_file_unavailable), toast());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(R.id.btnCopyFileSimple);
        assertEquals(str(R.string.sample_has_sdcard, yes), text(v, R.id.tvHasSDCard));
        assertEquals(str(R.string.sample_has_permission, no), text(v, R.id.tvHasPermission));
        // The shadow grant makes later permission checks pass, and answer() delivers the request
        // result the sample is waiting on.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        answer(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        assertEquals(str(R.string.sample_has_permission, yes), text(v, R.id.tvHasPermission));

        File dir = new File(Environment.getExternalStorageDirectory(), "qdf_sample");
        File folder = new File(dir, "sample_folder"), copy = new File(dir, "sample_folder_copy");
        run(R.id.btnCopyFileSimple, new File(dir, "sample.txt"));
        // The copy is 48 × 1024 = 49152 bytes.
        assertEquals(48 * 1024, new File(dir, "sample_copy.txt").length());
        run(R.id.btnCopyFolderSimple, folder);
        assertEquals(3, FileSizeUtils.getFileCount(copy));
        // copy.exists() is false afterwards, which shows the delete removed sample_folder_copy.
        run(R.id.btnDeleteFolderSimple, folder); // the deleted copy's twin
        assertFalse(copy.exists());
    }

    /** Runs one operation; at its end the figures are the size and file count of what it worked on. */
    private void run(int button, File measured) {
        // The count is taken before the click so that waitFor waits for a new toast and not one
        // already shown.
        int toasts = ShadowToast.shownToastCount();
        click(button);
        TestSupport.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(str(R.string.sample_file_done), toast());
        // Unit 1 is bytes (1536 stays 1536.0 in FileSizeUtilsTest), and the cast to long makes the
        // text "49152" rather than "49152.0".
        String bytes = "" + (long) FileSizeUtils.getFileSize(measured, 1);
        long files = FileSizeUtils.getFileCount(measured);
        // Once an operation ends, the current and total figures both equal the size and count of
        // what it worked on.
        assertEquals(str(R.string.sample_current_size, bytes), text(v, R.id.tvCurrentSize));
        assertEquals(str(R.string.sample_total_size, bytes), text(v, R.id.tvTotalSize));
        assertEquals(str(R.string.sample_current_sum, files), text(v, R.id.tvCurrentSum));
        assertEquals(str(R.string.sample_total_sum, files), text(v, R.id.tvTotalSum));
    }

    @Test
    public void fileBrowser() {
        File root = Environment.getExternalStorageDirectory();
        // The folders are made before open so that the first listing shows them. "a" is expected
        // at row 0 and "b" at row 1.
        assertTrue(new File(root, "b/inner").mkdirs() && new File(root, "a").mkdirs());
        open(4);
        RecyclerView list = v.findViewById(R.id.rcvFileList);
        assertEquals(root.getPath(), text(v, R.id.tvPath));
        assertEquals("a", text(list.getChildAt(0), R.id.tvFileName));
        // Tapping "b" opens it, and the path and list then show only its one child, "inner".
        list.getChildAt(1).performClick();
        idle();
        assertEquals(new File(root, "b").getPath(), text(v, R.id.tvPath));
        assertEquals(1, list.getChildCount());
        assertEquals("inner", text(list.getChildAt(0), R.id.tvFileName));
    }

    @Test
    public void notificationApi() {
        open(5);
        click(R.id.btnSendSimple, R.id.btnSendBigText, R.id.btnSendBigPicture, R.id.btnSendInbox, R.id.btnSendHangUp);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // One notification per button, five in all.
        assertEquals(5, shadowOf(manager).size());
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            // Each notification's content intent should open NotificationTargetActivity, and
            // tapping its description finishes that activity.
            Activity target = start(NotificationTargetActivity.class, shadowOf(n.contentIntent).getSavedIntent());
            target.findViewById(R.id.tvTargetDesc).performClick();
            idle();
            assertTrue(target.isFinishing());
        }
    }

    @Test
    public void permissionApi() {
        String camera = Manifest.permission.CAMERA;
        open(6);
        click(R.id.btnRequestSample);
        // Denying the first request should give the denied toast.
        answer(camera, false);
        assertEquals(str(R.string.sample_permission_denied), toast());
        // With a rationale due, the second button shows the rationale dialog first, and its
        // positive button sends the request that answer() then grants.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(camera, true);
        click(R.id.btnRequestWithRationale);
        assertEquals(str(R.string.sample_permission_rationale), message());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(BUTTON_POSITIVE).performClick();
        idle();
        answer(camera, true);
        assertEquals(str(R.string.sample_permission_granted), toast());
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(camera, false);
        click(R.id.btnDoOnProhibited);
        answer(camera, false); // refused for good: the settings screen instead
        assertEquals(str(R.string.sample_permission_prohibited), toast());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next().getAction());
        click(R.id.btnRequestAlertWindow);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, next().getAction());
        // Setting the write-settings app op to errored makes the sample send the user to the
        // write-settings screen for this package.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        click(R.id.btnRequestWriteSettings);
        Intent write = next();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, write.getAction());
        assertEquals("package:" + app.getPackageName(), write.getDataString());
    }

    /** Answers the last permission request as the system's permission screen does. */
    private void answer(String permission, boolean grant) {
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // Checks that the sample asked for this permission, looking only at the first name in the
        // request.
        assertEquals(permission, asked.requestedPermissions[0]);
        // The result codes 0 and -1 are PERMISSION_GRANTED and PERMISSION_DENIED.
        Intent reply = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{grant ? 0 : -1});
        // The reply is dispatched under the prefix Activity uses for permission requests, with
        // result code -1 (RESULT_OK), so it reaches the permission-result callbacks as a real
        // answer would.
        shadowOf(main).internalCallDispatchActivityResult("@android:requestPermissions:", asked.requestCode, -1, reply);
    }

    @Test
    public void toastApi() {
        open(7);
        click(R.id.btnTextShow, R.id.btnTextEnqueue);
        // The enqueued plain-text toast is now the latest one.
        assertEquals(str(R.string.sample_toast_text), toast());
        Toast queued = ShadowToast.getLatestToast();
        click(R.id.btnTextIconEnqueue);
        // Enqueueing a toast leaves the toast before it uncancelled.
        assertFalse(shadowOf(queued).isCancelled());
        Toast icon = ShadowToast.getLatestToast();
        click(R.id.btnTextIconShow); // replaces the toast before it
        assertTrue(shadowOf(icon).isCancelled());
        assertEquals(str(R.string.sample_toast_icon_text), text(ShadowToast.getLatestToast().getView(), R.id.tvToastText));
        click(R.id.btnPowerful);
        Toast custom = ShadowToast.getLatestToast();
        // The custom toast is centred, and its text is the third child of its view.
        assertEquals(Gravity.CENTER, custom.getGravity());
        assertEquals(str(R.string.sample_toast_custom_text), text(((ViewGroup) custom.getView()).getChildAt(2)));
        // Five toasts, one per toast button.
        assertEquals(5, ShadowToast.shownToastCount());
    }

    @Test
    public void netApi() {
        open(8);
        click(R.id.btnRequestNet);
        TestSupport.waitFor(() -> text(v, R.id.tvResponse).contains("北京"));
        // The HttpInterceptor log should hold a GET for this path and a 200 response.
        assertTrue(ShadowLog.getLogsForTag("HttpInterceptor").stream().anyMatch(l -> l.msg.startsWith("--> GET ")
                && l.msg.contains("/adat/sk/101010100.html") && l.msg.contains("<-- 200")));
        System.setProperty(TestSupport.BASE_URL, "http://127.0.0.1:1/");
        click(R.id.btnRequestNet);
        TestSupport.waitFor(() -> text(v, R.id.tvResponse).contains("127.0.0.1:1"));
    }

    @Test
    public void captchaCountdown() {
        TestScheduler clock = new TestScheduler();
        // Countdown time now moves only when the test advances the clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        assertNull(open(9));
        CaptchaActivity screen = start(CaptchaActivity.class, next());
        TextView phone = screen.findViewById(R.id.et_mobile);
        TextView button = screen.findViewById(R.id.btn_request_captcha);
        // Ten digits leave the request button disabled, while the eleven-digit number enables it.
        phone.setText("1380013800");
        assertFalse(button.isEnabled());
        phone.setText("13800138000");
        assertTrue(button.isEnabled());
        button.performClick();
        idle();
        // triggerActions runs the work due at the current time, which puts the first tick, 59, on
        // the button.
        clock.triggerActions();
        idle();
        assertEquals(str(R.string.sample_captcha_sent), toast());
        assertEquals(str(R.string.sample_captcha_countdown, 59), text(button));
        assertFalse(button.isEnabled());
        // Fifty-nine more seconds bring the count to 0, and the button gets its request text back
        // and is enabled again.
        clock.advanceTimeBy(59, TimeUnit.SECONDS);
        idle();
        assertEquals(str(R.string.sample_request_captcha), text(button));
        assertTrue(button.isEnabled());
    }
}
