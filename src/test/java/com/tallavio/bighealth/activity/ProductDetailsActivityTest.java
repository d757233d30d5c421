/*
 * Tests the product details screen: the introduction images scale to the screen width, and a
 * booking opens the success screen, which leads on to the reservation records. It also covers two
 * refused bookings whose server messages appear as toasts. The success text uses the user name
 * that the products screen saves, so the first test starts Main2Activity and waits for that name
 * before opening product 4.
 */
package com.tallavio.bighealth.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tallavio.bighealth.R;
import com.tallavio.bighealth.TestSupport;
import com.tallavio.bighealth.main.Main2Activity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import static com.tallavio.bighealth.activity.PhoneLoginActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailsActivityTest {
    @Rule public TestSupport support = new TestSupport();

    /**
     * The product is chosen by the id extra. Against the test server, 4 books successfully, 5 is
     * full and 1 is already booked by this user.
     */
    private static ProductDetailsActivity open(int id) {
        return Robolectric.buildActivity(ProductDetailsActivity.class, new Intent().putExtra("id", id)).setup().get();
    }

    @Test
    public void showsScaledImagesBooksAndOpensTheRecords() {
        support.login(RuntimeEnvironment.getApplication(), PHONE);
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get(); // the products' screen saves the name
        TestSupport.waitFor(() -> prefs("myHome").getString("userName", null) != null);
        shadowOf(main).getNextStartedActivity(); // its permission request
        ProductDetailsActivity activity = open(4);
        RecyclerView images = activity.findViewById(R.id.rcv_product_details);
        // Waits until the single image row has a drawable before measuring its layout.
        TestSupport.waitFor(() -> images.getChildCount() == 1
                && ((ImageView) images.getChildAt(0).findViewById(R.id.iv_introduce)).getDrawable() != null);
        int width = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams lp = images.getChildAt(0).findViewById(R.id.iv_introduce).getLayoutParams();
        // The width fills the screen and the height keeps the image's ratio. For example, a
        // 480-pixel screen gives a height of 480 * 360 / 540 = 320.
        assertEquals(width, lp.width);
        assertEquals(width * 360 / 540, lp.height); // detail-1.png is 540x360

        activity.findViewById(R.id.tv_product_appointment).performClick();
        // The booking reply is asynchronous, so the test peeks until some activity is started and
        // only then takes it.
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppointmentSuccessfulActivity.class.getName(), next.getComponent().getClassName());
        AppointmentSuccessfulActivity done = Robolectric.buildActivity(AppointmentSuccessfulActivity.class, next).setup().get();
        assertTrue(text(done, R.id.tv_content).startsWith("尊敬的张三，"));
        click(done, R.id.tv_reservation_record);
        assertEquals(ReservationRecordActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        // Opening the records also finishes the success screen.
        assertTrue(done.isFinishing());
    }

    @Test
    public void refusedAppointmentsShowTheServerMessage() {
        support.login(RuntimeEnvironment.getApplication(), PHONE);
        click(open(5), R.id.tv_product_appointment);
        awaitToast("该产品名额已约满，暂不可预约");
        ProductDetailsActivity pending = open(1);
        click(pending, R.id.tv_product_appointment);
        awaitToast("您已预约该产品，请勿重复预约");
        // A refused booking must not start the success screen.
        assertNull(shadowOf(pending).getNextStartedActivity());
    }
}
