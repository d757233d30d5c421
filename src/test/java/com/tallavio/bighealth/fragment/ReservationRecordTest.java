/*
 * Tests the reservation records screen. Its three tabs, pending, successful and cancelled, each
 * hold a ReservationRecordFragment subclass that lists records from the test server. The helpers
 * open the screen as a logged-in phone, select a tab and wait for its page, read the listed dates
 * from the adapter, and walk the cancel confirmation through to the result dialog. The tests cover
 * a cancelled record moving between tabs, paging and pull-down refresh, an empty tab, a refused
 * cancel, a reply arriving after the screen is destroyed, and failed requests closing their
 * progress dialogs.
 */
package com.tallavio.bighealth.fragment;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tallavio.bighealth.R;
import com.tallavio.bighealth.TestSupport;
import com.tallavio.bighealth.activity.ReservationRecordActivity;
import com.tallavio.bighealth.entity.ReservationRecord.DataBean.ListBean;
import com.tallavio.bighealth.network.ApiClient;
import com.tallavio.bighealth.view.NotificationDialog;
import com.tallavio.framework.adapter.BaseListAdapter;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static com.tallavio.bighealth.activity.AnnouncementActivityTest.drag;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReservationRecordTest {
    @Rule public TestSupport support = new TestSupport();
    /**
     * Set by open or directly by a test, and read by tab() to find the tabs and fragments.
     */
    private ReservationRecordActivity activity;

    private void open(String phone) {
        // The screen's requests use the login saved here, so the login must happen before the
        // screen is built.
        support.login(RuntimeEnvironment.getApplication(), phone);
        activity = Robolectric.buildActivity(ReservationRecordActivity.class).setup().get();
    }

    /** Selects a tab and returns its page once the page has loaded. */
    private View tab(int index, Class<? extends ReservationRecordFragment> page) {
        ((TabLayout) activity.findViewById(R.id.h_tab)).getTabAt(index).select();
        // Selecting a tab attaches its fragment through main-looper work, so the looper is idled
        // before the fragment manager is searched.
        shadowOf(getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                RecyclerView list = f.getView().findViewById(R.id.base_recycler);
                // Done once the list has rows or has been hidden. This covers a tab with no
                // records as well as a filled one.
                TestSupport.waitFor(() -> list.getVisibility() != View.VISIBLE || list.getChildCount() > 0);
                return f.getView();
            }
        }
        // No attached fragment has that class, so the test fails with the class as its message.
        throw new AssertionError(page);
    }

    private static RecyclerView list(View page) {
        return page.findViewById(R.id.base_recycler);
    }

    /** The listed records' dates, MM-dd. */
    private static List<String> dates(View page) {
        // Reads the adapter rather than child views, so records scrolled out of view are counted
        // too.
        BaseListAdapter adapter = (BaseListAdapter) list(page).getAdapter();
        List<String> dates = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Appointment times start with yyyy-MM-dd, so characters 5 to 9 give MM-dd; for
            // example, 2024-06-03 becomes 06-03.
            dates.add(((ListBean) adapter.getItem(i)).getAppointmentTime().substring(5, 10));
        }
        return dates;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Taps the first row's cancel, confirms, and returns the message of the dialog that follows. */
    private static String cancelFirst(View page) {
        list(page).getChildAt(0).findViewById(R.id.tv_cancel_reservation).performClick();
        // Right after the click, the latest dialog is the confirmation.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确认取消预约吗？", text(ask.getWindow().getDecorView(), R.id.tv_dialog_content));
        ask.findViewById(R.id.tv_dialog_confirm).performClick();
        // The result dialog only appears after the server replies, and it must be a
        // NotificationDialog other than the confirmation.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof NotificationDialog
                && ShadowDialog.getLatestDialog() != ask);
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_dialog_content);
    }

    @Test
    public void pendingRecordIsCancelledAndMovesToCancelled() {
        open("13800138000");
        assertEquals("预约记录", text(activity.getWindow().getDecorView(), R.id.tv_title));
        TabLayout tabs = activity.findViewById(R.id.h_tab);
        for (int i = 0; i < 3; i++) {
            assertEquals(new String[] {"预约中", "预约成功", "取消预约"}[i], tabs.getTabAt(i).getText().toString());
        }
        View pending = tab(0, PendingReservationRecordFragment.class);
        View row = list(pending).getChildAt(0);
        assertEquals(asList("健康检测", "基础体检套餐", "2024-06-03"), asList(text(row, R.id.tv_product_type),
                text(row, R.id.tv_product_name), text(row, R.id.tv_appointment_time)));
        // Only pending rows show the cancel button; the successful and cancelled tabs are checked
        // below to hide it.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_cancel_reservation).getVisibility());

        assertEquals("取消预约成功！", cancelFirst(pending));
        // After 06-03 is cancelled, the pending list reloads with the two records that remain.
        TestSupport.waitFor(() -> dates(pending).equals(asList("06-02", "06-01")));
        View cancelled = tab(2, CancelledReservationRecordFragment.class);
        // The cancelled record joins the cancelled tab, which lists newest first.
        assertEquals(asList("06-03", "05-25", "04-10"), dates(cancelled));
        assertEquals(View.GONE, list(cancelled).getChildAt(0).findViewById(R.id.tv_cancel_reservation).getVisibility());

        // The pager detaches a page two tabs away and attaches it again on return, with a new view:
        // the records behind the rows are then those listed.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof PendingReservationRecordFragment) {
                activity.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
                activity.getSupportFragmentManager().beginTransaction().attach(f).commitNow();
                TestSupport.waitFor(() -> list(f.getView()).getChildCount() > 0);
                // After the re-attach, the fragment's records must hold just the two records still
                // pending.
                assertEquals(2, ((ReservationRecordFragment) f).records.size());
            }
        }
        activity.findViewById(R.id.iv_back).performClick();
        shadowOf(getMainLooper()).idle();
        // The back arrow finishes the screen.
        assertTrue(activity.isFinishing());
    }

    /** 预约成功 lists only its status, 5 a page, then the rest; a pull down reloads page 1. */
    @Test
    public void successfulTabPagesAndRefreshes() throws InterruptedException {
        open("13800138000");
        View done = tab(1, CompletedReservationRecordFragment.class);
        // Only records with the successful status appear, five to a page, newest first.
        assertEquals(asList("05-20", "05-12", "05-06", "04-28", "04-15"), dates(done));
        assertEquals(View.GONE, list(done).getChildAt(0).findViewById(R.id.tv_cancel_reservation).getVisibility());
        for (int i = 0; i < 2; i++) { // the second time, on the last page, loads nothing
            list(done).scrollBy(0, 100000);
            // Scrolling to the end and dragging the refresh layout from 300 to 10 loads the next
            // page, which adds the last two records.
            drag(done.findViewById(R.id.fresh), 300, 10);
            TestSupport.waitFor(() -> dates(done).size() == 7);
        }
        assertEquals(asList("05-20", "05-12", "05-06", "04-28", "04-15", "03-30", "03-18"), dates(done));
        list(done).scrollToPosition(0);
        shadowOf(getMainLooper()).idle();
        // Back at the top, a drag from 10 to 400 reloads page 1, so the list drops back to five.
        drag(done.findViewById(R.id.fresh), 10, 400);
        TestSupport.waitFor(() -> dates(done).size() == 5);
    }

    /** 李四 has no successful record; cancelling a record that is no longer pending fails. */
    @Test
    public void emptyTabAndRefusedCancel() {
        open("13700137000");
        View done = tab(1, CompletedReservationRecordFragment.class);
        // With no records, the empty-state view shows and the list is hidden. This is why tab()
        // also accepts an invisible list.
        assertEquals(View.VISIBLE, done.findViewById(R.id.clt_not_available).getVisibility());
        assertEquals(View.GONE, list(done).getVisibility());

        View pending = tab(0, PendingReservationRecordFragment.class);
        String token = activity.getSharedPreferences("token", 0).getString("token", null);
        // Cancelling through ApiClient, and blocking until the reply, leaves the first row on
        // screen for a record the server no longer holds as pending.
        new ApiClient(activity).cancelAppointment(token, "13", "4").blockingFirst(); // cancelled elsewhere meanwhile
        assertEquals("取消预约失败！", cancelFirst(pending));
    }

    /** A reply after the screen went is dropped; a failed load or cancel closes its progress dialog. */
    @Test
    public void lateRepliesAreDroppedAndFailuresCloseTheirDialogs() throws InterruptedException {
        support.login(RuntimeEnvironment.getApplication(), "13800138000");
        ActivityController<ReservationRecordActivity> gone = Robolectric.buildActivity(ReservationRecordActivity.class).setup();
        ((TabLayout) gone.get().findViewById(R.id.h_tab)).getTabAt(2).select(); // its page starts loading
        List<Throwable> crashes = new ArrayList<>(); // what would end the app
        // Errors RxJava cannot deliver go to this handler instead of the default one. The list
        // must stay empty, which shows the reply to the destroyed screen was dropped.
        RxJavaPlugins.setErrorHandler(crashes::add);
        gone.pause().stop().destroy();
        // Gives the running request time to reply after the destroy, then idles so any callbacks
        // it posted run.
        Thread.sleep(500);
        shadowOf(getMainLooper()).idle();
        // Restores RxJava's default handler so later tests are unaffected.
        RxJavaPlugins.reset();
        assertEquals(new ArrayList<>(), crashes);

        activity = Robolectric.buildActivity(ReservationRecordActivity.class).setup().get();
        View pending = tab(0, PendingReservationRecordFragment.class);
        // Stopping the server after the page has loaded makes both the cancel and the cancelled
        // tab's load fail.
        support.server.stop();
        list(pending).getChildAt(0).findViewById(R.id.tv_cancel_reservation).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        TestSupport.waitForDialogsClosed();
        ((TabLayout) activity.findViewById(R.id.h_tab)).getTabAt(2).select();
        shadowOf(getMainLooper()).idle();
        TestSupport.waitForDialogsClosed();
    }
}
