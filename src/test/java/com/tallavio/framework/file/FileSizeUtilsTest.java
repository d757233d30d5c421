/*
 * Checks FileSizeUtils. formatSize turns a byte count into the unit chosen by its number (1 for
 * bytes, 2 for KB, 3 for MB, 4 for GB), and its results are the same under a German locale.
 * getFileSize and getFileCount walk folders, counting only files. A missing or unlistable folder
 * counts as 0 files.
 */
package com.tallavio.framework.file;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Locale;

import static com.tallavio.framework.file.FileSizeUtils.*;
import static org.junit.Assert.assertEquals;

public class FileSizeUtilsTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void formatsSizesInEachUnit() {
        assertEquals(1536.0, formatSize(1536, 1), 0);
        assertEquals(1.5, formatSize(1536, 2), 0);
        // 1394606 / 1048576 is about 1.33002, and an exact match with 1.33 shows the result is
        // rounded to two places.
        assertEquals(1.33, formatSize(1394606, 3), 0);
        assertEquals(2.0, formatSize(2L << 30, 4), 0);
        // A unit number outside 1 to 4 gives 0.
        assertEquals(0.0, formatSize(1536, 5), 0);
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY); // writes 1,5
        try {
            assertEquals(1.5, formatSize(1536, 2), 0);
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void sizesAndCountsTheFilesInFolders() throws Exception {
        for (String name : new String[]{"a", "sub/b", "sub/deeper/c"}) {
            File f = new File(tmp.getRoot(), name);
            f.getParentFile().mkdirs();
            try (RandomAccessFile out = new RandomAccessFile(f, "rw")) {
                out.setLength(1024);
            }
        }
        File sub = new File(tmp.getRoot(), "sub");
        assertEquals(1024.0, getFileSize(new File(tmp.getRoot(), "a"), 1), 0);
        // "sub" holds b and deeper/c, so 2 × 1024 bytes comes to 2.0 KB.
        assertEquals(2.0, getFileSize(sub, 2), 0);
        // Three files in total, while the two folders are not counted.
        assertEquals(3, getFileCount(tmp.getRoot()));
        assertEquals(1, getFileCount(new File(sub, "b")));
        assertEquals(0, getFileCount(new File(sub, "missing")));
        File unreadable = new File(tmp.getRoot(), "sub") {
            @Override
            public File[] listFiles() {
                return null; // what an unreadable folder gives
            }
        };
        assertEquals(0, getFileCount(unreadable));

        File big = new File(tmp.getRoot(), "big"); // sparse: takes no room on disk
        try (RandomAccessFile out = new RandomAccessFile(big, "rw")) {
            out.setLength(3L << 30);
        }
        // 3 << 30 bytes is 3.0 GB, a size too large for an int.
        assertEquals(3.0, getFileSize(big, 4), 0);
    }
}
