package com.tallavio.bighealth.util;

import java.io.File;

/**
 * File helpers of the Big Health screens.
 */
public class FileUtils {

    private FileUtils() {
    }

    /**
     * Deletes the file when it is there. Returns true only when a file was deleted.
     */
    public static boolean deleteFile(File file) {
        return file != null && file.isFile() && file.delete();
    }
}
