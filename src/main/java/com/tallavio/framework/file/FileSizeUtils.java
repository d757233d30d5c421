package com.tallavio.framework.file;

import com.tallavio.framework.log.Log2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 获取文件大小相关工具类
 *
 */

public class FileSizeUtils {
    private static final String TAG = "FileSizeUtils";

    /**
     * 获取指定文件夹的大小
     *
     * @param file     指定文件或目录
     * @param unitType 想获得的单位大小类型
     * @return 指定文件或目录的大小
     */
    public static double getFileSize(File file, int unitType) {
        long size = 0;
        try {
            // Any exception during the walk is logged and the size stays 0, so failure and an
            // empty file look the same to callers.
            if (file.isDirectory()) {
                size = getDirectorySize(file);
            } else {
                size = getSingleFileSize(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log2.error(TAG, "获取文件大小失败!");
        }
        return formatSize(size, unitType);
    }


    /**
     * 递归遍历获取文件夹所有文件一共有多少
     *
     * @param file 指定文件或目录
     * @return 文件的个数
     */
    public static long getFileCount(File file) {
        long size = 0;

        //不存在直接返回0
        if (!file.exists()) {
            // A missing path counts as 0; a plain file counts as 1 and directories themselves are
            // not counted.
            return 0;
        }

        //为文件返回1
        if (!file.isDirectory()) {
            return 1;
        }

        // listFiles() returns null for an unreadable directory, which counts as empty.
        File flist[] = file.listFiles();
        if (flist == null) {
            return 0;
        }
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                size = size + getFileCount(flist[i]);
            } else {
                size = size + 1;
            }
        }
        return size;
    }

    /**
     * 获取单个文件的大小
     *
     * @param file 指定文件或目录
     * @return 文件的大小
     * @throws IOException
     */
    private static long getSingleFileSize(File file) throws IOException {
        long size = 0;
        if (file == null) {
            return 0;
        }
        if (file.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(file);
            try {
                // The file's length, not available(), which stops at Integer.MAX_VALUE.
                size = file.length();
            } finally {
                fis.close();
            }
        }
        return size;
    }

    /**
     * 获取目录文件的大小
     *
     * @param file 指定文件或目录
     * @return 目录文件的大小
     * @throws IOException
     */
    private static long getDirectorySize(File file) throws IOException {
        long size = 0;
        // An unreadable directory (listFiles() gives null) adds nothing.
        File flist[] = file.listFiles();
        if (flist == null) {
            return 0;
        }
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                size = size + getDirectorySize(flist[i]);
            } else {
                size = size + getSingleFileSize(flist[i]);
            }
        }
        return size;
    }

    /**
     * 格式化单位
     * 将传进来的大小格式化为传进的单位
     *
     * @param size     传进来的多少B
     * @param unitType 类型 1:B, 2:KB, 3:MB, 4:GB
     * @return 指定大小
     */
    public static double formatSize(long size, int unitType) {
        // Any unitType outside 1 to 4 falls through and returns 0.
        double formatSize = 0;
        // Values are rounded to two decimals and parsed back, e.g. 1536 bytes with unitType 2
        // gives 1.5. The point is always '.', whatever the device locale, so parsing back works.
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        switch (unitType) {
            case 1:
                formatSize = Double.valueOf(df.format((double) size));
                break;
            case 2:
                formatSize = Double.valueOf(df.format((double) size / 1024));
                break;
            case 3:
                formatSize = Double.valueOf(df.format((double) size / 1048576));
                break;
            case 4:
                formatSize = Double.valueOf(df.format((double) size / 1073741824));
                break;
        }
        return formatSize;
    }
}
