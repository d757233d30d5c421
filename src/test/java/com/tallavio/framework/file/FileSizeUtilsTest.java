package com.tallavio.framework.file;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.RandomAccessFile;

import static com.tallavio.framework.file.FileSizeUtils.*;
import static org.junit.Assert.assertEquals;

public class FileSizeUtilsTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void formatsSizesInEachUnit() {
        assertEquals(1536.0, formatSize(1536, 1), 0);
        assertEquals(1.5, formatSize(1536, 2), 0);
        assertEquals(1.33, formatSize(1394606, 3), 0);
        assertEquals(2.0, formatSize(2L << 30, 4), 0);
        assertEquals(0.0, formatSize(1536, 5), 0);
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
        assertEquals(2.0, getFileSize(sub, 2), 0);
        assertEquals(3, getFileCount(tmp.getRoot()));
        assertEquals(1, getFileCount(new File(sub, "b")));
        assertEquals(0, getFileCount(new File(sub, "missing")));
    }
}
