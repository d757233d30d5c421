/*
 * Starts the app under Robolectric and checks what its Application set up. The runtime Application
 * must be SophixStubApplication, and a refresh layout inflated from a real screen must get a
 * WaterDropHeader and a BallPulseFooter on the main colour. The first log line under the tag
 * MyApplication must be as expected, and a LeakCanary watcher must be installed. The test then
 * builds Main2Activity and requires exactly one patch-load status report.
 */
package com.tallavio.bighealth;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.squareup.leakcanary.internal.LeakCanaryInternals;
import com.taobao.sophix.SophixManager;
import com.tallavio.bighealth.main.Main2Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Rule public TestSupport support = new TestSupport();

    @Test
    public void applicationStartsLibrariesAndMainScreenAsksForPatch() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof SophixStubApplication);
        // MyApplication.onCreate ran behind it: refresh layouts get its header and a main-colour footer.
        View page = LayoutInflater.from(app).inflate(R.layout.activity_announcement, null);
        SmartRefreshLayout fresh = page.findViewById(R.id.fresh);
        // The footer is taken as the last child of the refresh layout.
        View footer = fresh.getChildAt(fresh.getChildCount() - 1);
        assertTrue(footer instanceof BallPulseFooter);
        assertEquals(app.getResources().getColor(R.color.main_color), ((ColorDrawable) footer.getBackground()).getColor());
        // The header is read from a private field by reflection.
        Field header = SmartRefreshLayout.class.getDeclaredField("refreshHeader");
        header.setAccessible(true);
        assertTrue(header.get(fresh) instanceof WaterDropHeader);
        // Runs queued main-thread tasks, so anything they log is in place before the first entry
        // is read.
        shadowOf(getMainLooper()).idle();
        assertEquals(" onViewInitFinished is false", ShadowLog.getLogsForTag("MyApplication").get(0).msg);
        assertNotNull(LeakCanaryInternals.installedRefWatcher);

        List<Integer> codes = new ArrayList<>();
        // The stub appends each reported status code, so the list counts how many reports the
        // activity's start triggers.
        SophixManager.getInstance().setPatchLoadStatusStub((mode, code, info, version) -> codes.add(code));
        // setup() takes the activity through create, start, resume and visible.
        Robolectric.buildActivity(Main2Activity.class).setup();
        assertEquals(1, codes.size());
    }
}
