/*
 * Checks the report screen's fetch-then-show flow. After login the report file is absent, so the
 * activity downloads it into FileDisplayActivity.reportFile() and passes it to the reader view,
 * whose text becomes the file name. Opening the screen again must reuse the file on disk; the test
 * proves this by overwriting the file first and finding the new bytes unchanged. A second login
 * phone gets a refusal, whose server message appears as a toast while the reader stays empty.
 */
package com.tallavio.bighealth.activity;

import android.view.ViewGroup;
import android.widget.TextView;

import com.tallavio.bighealth.R;
import com.tallavio.bighealth.TestSupport;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.io.File;
import java.nio.file.Files;

import static com.tallavio.bighealth.activity.PhoneLoginActivityTest.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class FileDisplayActivityTest {
    @Rule public TestSupport support = new TestSupport();

    /** Opens the report screen; returns what the (stand-in) reader shows: the opened file's name. */
    private static TextView reader() {
        // The reader text is the first child of the first child of the flt_file_display container,
        // so these casts fail if that nesting changes.
        FileDisplayActivity a = Robolectric.buildActivity(FileDisplayActivity.class).setup().get();
        return (TextView) ((ViewGroup) ((ViewGroup) a.findViewById(R.id.flt_file_display)).getChildAt(0)).getChildAt(0);
    }

    @Test
    public void downloadsTheReportWhenMissingAndShowsIt() throws Exception {
        support.login(RuntimeEnvironment.getApplication(), PHONE);
        File report = FileDisplayActivity.reportFile();
        assertFalse(report.exists());
        TextView shown = reader();
        TestSupport.waitFor(() -> shown.getText().length() > 0);
        assertEquals("smjc.pdf", shown.getText().toString());
        // ISO-8859-1 maps each byte to one char, so the binary parts of the PDF cannot break the
        // text search.
        assertTrue(new String(Files.readAllBytes(report.toPath()), "ISO-8859-1").contains("Health examination report - customer 1001"));

        Files.write(report.toPath(), "kept".getBytes()); // there already: shown, not fetched again
        TextView again = reader();
        TestSupport.waitFor(() -> again.getText().length() > 0);
        assertEquals("kept", new String(Files.readAllBytes(report.toPath())));
    }

    @Test
    public void aRefusalShowsTheServerMessage() {
        support.login(RuntimeEnvironment.getApplication(), "13700137000");
        TextView shown = reader();
        awaitToast("暂无体检报告");
        assertEquals("", shown.getText().toString());
    }
}
