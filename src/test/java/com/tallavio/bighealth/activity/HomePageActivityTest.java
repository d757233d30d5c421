/*
 * Exercises the home screen: the banner carousel, the notice marquee, the product list with
 * refresh and paging, login gating and the back behaviour. home() sets the login state and a faked
 * active network type, builds the activity, and then waits for all three of its loads. As a
 * result, every test starts from loaded banners, notices and products. The runner draws no frames
 * and advances no clock by itself, so time-based behaviour is driven through idleFor on the main
 * looper plus an explicit banner draw. Taps and drags are synthetic MotionEvent sequences built by
 * drag().
 */
package com.tallavio.bighealth.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.sunfusheng.marqueeview.MarqueeView;
import com.tallavio.bighealth.R;
import com.tallavio.bighealth.TestSupport;
import com.tallavio.bighealth.view.NotificationDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomePageActivityTest {
    @Rule public TestSupport support = new TestSupport();

    /**
     * The network type must be set before setup() because the video tap depends on it: TYPE_WIFI
     * plays at once, while TYPE_MOBILE first asks about data use. A list count of 6 is the header
     * plus five products, since book() treats adapter position 0 as the header.
     */
    private HomePageActivity home(boolean loggedIn, int networkType) {
        if (loggedIn) {
            support.login(RuntimeEnvironment.getApplication(), "13800138000");
        }
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, networkType, 0, true, NetworkInfo.State.CONNECTED));
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcv_content);
        // The banner's first child is its ViewPager. The wait also requires that pager to have an
        // adapter, so the banner pages exist before any test taps or turns them.
        ViewPager pager = (ViewPager) banner(activity).getChildAt(0);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 6 && marquee(activity).getChildCount() == 3
                && pager.getAdapter() != null);
        return activity;
    }

    private static ViewGroup banner(HomePageActivity activity) {
        return activity.findViewById(R.id.convenientBanner);
    }

    private static MarqueeView marquee(HomePageActivity activity) {
        return activity.findViewById(R.id.tv_bulletin_board_title);
    }

    /** Lets the banner turn (3 s) and draws it, which moves the pager: nothing draws frames here. */
    private static void turn(HomePageActivity activity) {
        // 3600 ms passes one 3 s interval with 600 ms to spare but not a second interval, so
        // exactly one turn is expected per call. The 320x180 bitmap only gives draw() something to
        // draw into.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3600));
        banner(activity).draw(new Canvas(Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888)));
    }

    /** A finger from fromY to toY in the middle of the view; equal ends make a tap. */
    private static void drag(View v, int fromY, int toY) {
        long t = SystemClock.uptimeMillis();
        int x = v.getWidth() / 2;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        // With equal ends the loop is skipped, so DOWN then UP at the same point acts as a tap.
        // Otherwise four moves at 20 ms steps each cover a quarter of the distance, and UP comes
        // at 100 ms: from 10 to 600 the moves land on 157, 305, 452 and 600.
        for (int i = 1; fromY != toY && i <= 4; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 4, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, toY, 0));
    }

    /** The 预约 button of the list row at this adapter position (row 0 is the header). */
    private static View book(HomePageActivity activity, int row) {
        RecyclerView list = activity.findViewById(R.id.rcv_content);
        // Scrolling first makes sure a view holder is bound for that row.
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, and the
        // call on the next line would then throw.
        list.scrollToPosition(row);
        shadowOf(getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_appointment);
    }

    /** The next screen started (null: none), once pending clicks have run. */
    private static Intent next(HomePageActivity activity, Class<?> expected) {
        // Idling first runs any click handlers posted to the main looper. Comparing class names
        // lets a null expected class match only the case where no screen was started.
        shadowOf(getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected == null ? null : expected.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    @Test
    public void pictureBannerOpensItsHtmlDetailsOnceWithin3s() {
        // Logged out on Wi-Fi, the first banner is a picture, and tapping it opens its details
        // screen. A second tap straight after the first falls inside the 3 s window and must start
        // nothing.
        HomePageActivity activity = home(false, ConnectivityManager.TYPE_WIFI);
        drag(banner(activity), 90, 90);
        Intent intent = next(activity, BannerDetailsActivity.class);
        drag(banner(activity), 90, 90);
        next(activity, null);

        BannerDetailsActivity details = Robolectric.buildActivity(BannerDetailsActivity.class, intent).setup().get();
        TextView content = details.findViewById(R.id.tv_content);
        // 500 ms lets the details HTML arrive and be set as spanned text. The image span keeps
        // empty bounds until its picture has loaded, which is why the size check below waits on
        // it.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        Spanned html = (Spanned) content.getText();
        assertTrue(html.toString().startsWith("春季体检季，基础体检套餐限时预约。"));
        // Links in the HTML resolve against the test server's base URL and stay clickable through
        // LinkMovementMethod.
        assertEquals(support.server.baseUrl() + "health/privacy-policy.html", html.getSpans(0, html.length(), URLSpan.class)[0].getURL());
        assertTrue(content.getMovementMethod() instanceof LinkMovementMethod);
        Rect image = html.getSpans(0, html.length(), ImageSpan.class)[0].getDrawable().getBounds();
        TestSupport.waitFor(() -> !image.isEmpty()); // 600x300, fitted to the text's width
        // The picture is fitted to the text area, which is the view width minus its padding, and
        // it keeps its 2:1 ratio. Its height is therefore width / 2 with integer division: a 301
        // px wide image is 150 px high.
        assertEquals(content.getWidth() - content.getPaddingLeft() - content.getPaddingRight(), image.width());
        assertEquals(image.width() / 2, image.height());
    }

    @Test
    public void bannersTurnEvery3sAndVideoOpensAtOnceOnWifi() {
        HomePageActivity activity = home(false, ConnectivityManager.TYPE_WIFI);
        ViewPager pager = (ViewPager) banner(activity).getChildAt(0);
        // The banner's second child holds one indicator per banner, so three banners were loaded.
        assertEquals(3, ((ViewGroup) banner(activity).getChildAt(1)).getChildCount());
        int first = pager.getCurrentItem();
        turn(activity);
        // One turn advances the pager by exactly one page, and the page now on show is the video
        // banner.
        assertEquals(first + 1, pager.getCurrentItem());
        drag(banner(activity), 90, 90);
        Intent intent = next(activity, BannerVideoActivity.class);
        // The intent carries the video URL and its cover image URL, both built from the server's
        // base URL.
        assertEquals(support.server.baseUrl() + "files/video/banner-2.mp4", intent.getStringExtra("mp4"));
        assertEquals(support.server.baseUrl() + "files/banner/2.png", intent.getStringExtra("img"));
        // Starting another screen does not stop the carousel: another 3 s moves the pager once
        // more.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(first + 2, pager.getCurrentItem());

        // The video screen, built from the same intent, shows the banner title, points its
        // VideoView at the mp4 extra and loads the cover image on its own.
        BannerVideoActivity video = Robolectric.buildActivity(BannerVideoActivity.class, intent).setup().get();
        assertEquals("一分钟了解微检测", text(video.findViewById(R.id.tv_title)));
        assertEquals(intent.getStringExtra("mp4"), shadowOf((VideoView) video.findViewById(R.id.vv_banner_video)).getVideoURIString());
        ImageView cover = video.findViewById(R.id.iv_banner_video_cover);
        TestSupport.waitFor(() -> cover.getDrawable() != null);
    }

    @Test
    public void offWifiVideoFirstAsksForItsSize() {
        // On mobile data the same tap on the video banner starts nothing at once. Instead a
        // NotificationDialog states how much data the video will use, and only its confirm button
        // starts the player with the same URL.
        HomePageActivity activity = home(false, ConnectivityManager.TYPE_MOBILE);
        turn(activity);
        drag(banner(activity), 90, 90);
        next(activity, null);
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof NotificationDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("播放视频将消耗流量1M", text(dialog.findViewById(R.id.tv_dialog_content)));
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        assertEquals(support.server.baseUrl() + "files/video/banner-2.mp4", next(activity, BannerVideoActivity.class).getStringExtra("mp4"));
    }

    @Test
    public void bulletinFlipsNoticeTitlesAndOpensTheShownOne() {
        // Login is needed here because logged-out taps on the marquee lead to the login screen.
        // showNext flips the marquee by hand to the second notice, and tapping it passes that
        // notice's id, 11, to NewsActivity.
        HomePageActivity activity = home(true, ConnectivityManager.TYPE_WIFI);
        MarqueeView marquee = marquee(activity);
        assertTrue(marquee.isFlipping());
        assertEquals("基础体检套餐价格调整", text(marquee.getCurrentView()));
        marquee.showNext();
        assertEquals("春季体检季活动开启", text(marquee.getCurrentView()));
        marquee.getCurrentView().performClick();
        assertEquals(11, next(activity, NewsActivity.class).getIntExtra("id", 0));
    }

    @Test
    public void productsShowAndBookByRowThenRefreshWithoutDuplicates() {
        HomePageActivity activity = home(true, ConnectivityManager.TYPE_WIFI);
        // Adapter position 2 is the second product, and the id extra equals the position because
        // row 0 is the header; row 5 below likewise gives id 5.
        View button = book(activity, 2);
        View row = (View) button.getParent();
        assertEquals("心脑血管筛查", text(row.findViewById(R.id.tv_title)));
        assertEquals("血脂、同型半胱氨酸、颈动脉超声等", text(row.findViewById(R.id.tv_content)));
        assertEquals("599.00", text(row.findViewById(R.id.tv_price)));
        button.performClick();
        assertEquals(2, next(activity, ProductDetailsActivity.class).getIntExtra("id", 0));

        RecyclerView list = activity.findViewById(R.id.rcv_content);
        SmartRefreshLayout fresh = activity.findViewById(R.id.fresh);
        list.scrollToPosition(0);
        shadowOf(getMainLooper()).idle();
        // A downward drag from the top starts a refresh that is still running when drag() returns,
        // because the reply comes later. After the refresh ends the count is still 6, which shows
        // the items were replaced rather than added.
        drag(fresh, 10, 600);
        assertTrue(fresh.isRefreshing());
        TestSupport.waitFor(() -> !fresh.isRefreshing());
        assertEquals(6, list.getAdapter().getItemCount());
        book(activity, 5).performClick();
        assertEquals(5, next(activity, ProductDetailsActivity.class).getIntExtra("id", 0));

        drag(fresh, 400, 100); // a pull up at the end loads nothing more
        // Any ball footer in the refresh layout must stay hidden, since a visible footer would
        // mean a load-more had started.
        for (int i = 0; i < fresh.getChildCount(); i++) {
            assertTrue(!(fresh.getChildAt(i) instanceof BallPulseFooter) || fresh.getChildAt(i).getVisibility() == View.GONE);
        }
    }

    @Test
    public void loggedOutTapsGoToLoginUntilLoginSucceeds() {
        // Logged out, the marquee and the booking button both lead to the login screen.
        HomePageActivity activity = home(false, ConnectivityManager.TYPE_WIFI);
        marquee(activity).getCurrentView().performClick();
        next(activity, PhoneLoginActivity.class);
        book(activity, 1).performClick();
        next(activity, PhoneLoginActivity.class);

        // After logging in through the server, the loginSucceed broadcast tells the activity its
        // login state changed. The tap is retried inside waitFor because the broadcast's effect
        // can need several looper turns before booking opens product details.
        support.login(activity, "13800138000");
        activity.sendBroadcast(new Intent("loginSucceed"));
        TestSupport.waitFor(() -> {
            book(activity, 1).performClick();
            return shadowOf(activity).getNextStartedActivity().getComponent().getClassName().equals(ProductDetailsActivity.class.getName());
        });
    }

    @Test
    public void backArrowOnlyWithFundAppAndSecondBackWithin2sLeaves() {
        // Without the companion package installed, the back arrow is hidden and leaving takes two
        // presses. The first press only shows a toast, and a second press within 2 s finishes the
        // activity.
        HomePageActivity activity = home(false, ConnectivityManager.TYPE_WIFI);
        assertEquals(View.GONE, activity.findViewById(R.id.iv_back).getVisibility());
        activity.onBackPressed();
        assertEquals("再按一次返回退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // Installing a package under the companion name before building a new home screen makes
        // the arrow visible. Tapping the arrow starts that package's main activity.
        PackageInfo fundApp = new PackageInfo();
        fundApp.packageName = "com.goldenkey.fundapp";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(fundApp);
        activity = home(false, ConnectivityManager.TYPE_WIFI);
        View back = activity.findViewById(R.id.iv_back);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("com.goldenkey.fundapp.Main2Activity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** With the server gone, the banner and product loads fail and close their progress dialogs. */
    @Test
    public void failedLoadsCloseTheirDialogs() {
        // Stopping the server before setup makes both the banner request and the product request
        // fail. The wait then requires every dialog they opened to be closed.
        support.server.stop();
        Robolectric.buildActivity(HomePageActivity.class).setup();
        TestSupport.waitForDialogsClosed();
    }
}
