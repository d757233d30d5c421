/*
 * Follows the app's screens by polling. After each screen is built, the main looper runs for a
 * while, then the intent that screen started, if any, becomes the next Activity, for at most ten
 * hops. The last screen's decor view is laid out at a fixed 1080 by 1920 pixels, drawn into a
 * bitmap and compressed to PNG. Its visible non-empty texts are printed depth first.
 */
package com.tallavio.bighealth;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallavio.bighealth.main.MainActivity;
import com.tallavio.bighealth.main.Splash2Activity;
import com.tallavio.stub.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start example: plays the host's part under Robolectric. Starts the backend stand-in, points
 * the app at it, starts the chosen program ({@code -Dprogram=bighealth} or {@code sample}) from its
 * launcher activity through the manifest's own Application, follows the screens it opens, prints
 * the last one with its texts and writes a PNG of it to target/PROGRAM.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start();
        // Set before any activity is built, so start-up code already sees the server's address.
        System.setProperty(TestSupport.BASE_URL, server.baseUrl());
        String program = System.getProperty("program", "bighealth");
        // Any value other than "sample" starts Splash2Activity.
        Class<? extends Activity> launcher = "sample".equals(program) ? MainActivity.class : Splash2Activity.class;
        Activity activity = Robolectric.buildActivity(launcher).setup().get();
        for (int step = 0; step < 10; step++) {
            // Each round sleeps 10 ms of real time, giving background threads a chance to run, and
            // advances the looper clock by 100 ms. Twenty rounds give each screen about 200 ms of
            // real time and 2 s of looper time.
            for (int i = 0; i < 20; i++) {
                Thread.sleep(10);
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            // No further intent means the current screen is the final one; after ten hops the loop
            // stops regardless.
            if (next == null) {
                break;
            }
            // Expects an explicit intent, since the class name comes from its component.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, next).setup().get();
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getName());
        printTexts(root);
        // Exact specs force this size regardless of the emulated display.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // Relative to the working directory; the target folder must already exist for the write to
        // succeed.
        File png = new File("target", program + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG: " + png.getAbsolutePath());
        server.stop();
    }

    private static void printTexts(View view) {
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
