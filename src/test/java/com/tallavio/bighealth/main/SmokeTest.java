package com.tallavio.bighealth.main;

import android.content.Intent;
import android.widget.RadioButton;

import com.tallavio.bighealth.R;
import com.tallavio.bighealth.TestSupport;
import com.tallavio.bighealth.activity.ProductDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Rule public TestSupport support = new TestSupport();

    @Test
    public void financialButtonOpensProductTwoWhenLoggedIn() {
        support.login(RuntimeEnvironment.getApplication(), "13800138000");
        Main2Activity activity = Robolectric.buildActivity(Main2Activity.class).setup().get();
        final boolean[] done = {false};
        TestSupport.waitFor(() -> {
            activity.findViewById(R.id.tab_financial_manager).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(ProductDetailsActivity.class.getName())) {
                done[0] = true;
                assertEquals(2, next.getIntExtra("id", 0));
            }
            return done[0];
        });
    }
}
