/*
 * Checks CaptchaViewModel with a TestScheduler in place of the Rx computation scheduler, so time
 * passes only through advanceTimeBy. An invalid number gives false and no ticks even after a
 * minute. A valid one gives 60 ticks from 59 down to 0, and the validation stream ends with true
 * only after the countdown has finished.
 */
package com.tallavio.bighealth.sample.mvvm;

import org.junit.After;
import org.junit.Test;

import java.util.concurrent.TimeUnit;

import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;

public class CaptchaViewModelTest {
    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    @Test
    public void onlyAValidRequestCountsDownFrom59To0AndPhonesAreInvalidMeanwhile() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        CaptchaViewModel model = new CaptchaViewModel();
        TestObserver<Integer> ticks = model.startCountdown().test();
        TestObserver<Boolean> valid = model.getValidationResults().test();
        model.requestCaptcha("1380013800").test().assertValue(false);
        clock.advanceTimeBy(1, TimeUnit.MINUTES);
        ticks.assertNoValues();
        model.requestCaptcha("13800138000").test().assertValue(true);
        model.validatePhone("13800138000");
        clock.advanceTimeBy(2, TimeUnit.MINUTES);
        assertEquals(60, ticks.valueCount());
        assertEquals(Integer.valueOf(59), ticks.values().get(0));
        assertEquals(Integer.valueOf(0), ticks.values().get(59));
        model.validatePhone("13800138000");
        valid.assertValues(false, false, true);
    }
}
