/*
 * Static helpers for file access: builder entry points, a check that external storage is mounted,
 * a file-permission check, and a path filter. The filter accepts a path only if it starts with the
 * external storage root or with the app's internal files directory. getAllowedFile chains these
 * steps, checking permission first and then the path, and returns a File only when both pass,
 * otherwise null.
 */
package com.tallavio.framework.file;

import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.tallavio.framework.QDFApplication;
import com.tallavio.framework.log.Log2;
import com.tallavio.framework.permission.PermissionUtils;

import java.io.File;

/**
 * 文件操作工具类
 *
 */
public class FileUtils {
    private static final String TAG = "FileUtils";

    /**
     * Only static methods; no instances are made.
     */
    private FileUtils() {
    }

    /**
     * 新建构造器模式的文件
     *
     * @param parent 父路径
     * @param child  子路径
     * @return 构造器模式对象 {@link FileBuilder}
     */
    public static FileBuilder newFileBuilder(File parent, String child) {
        // Returns the builder with parent and child already set, so callers can keep chaining
        // setters.
        return new FileBuilder()
                .setParent(parent)
                .setChild(child);
    }

    /**
     * 新建构造器模式的文件操作对象
     *
     * @param file 操作对象
     * @return 构造器模式对象 {@link FileOperator}
     */
    public static FileOperator newFileOperator(File file) {
        return new FileOperator()
                .setFile(file);
    }

    /**
     * 检查SDCard卡是否挂载
     *
     * @return SDCard卡是否挂载
     */
    public static boolean isExternalStorageMounted() {
        // A read-only mount reports a different state from MEDIA_MOUNTED, so it counts as not
        // mounted here.
        return (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED));
    }

    /**
     * 用户操作文件的权限检验
     *
     * @return true 有权限; false 无权限
     */
    public static boolean checkPermission() {
        // A denied permission is logged as an error before false is returned.
        boolean isValid = PermissionUtils.hasFilePermission();

        if (!isValid) {
            Log2.error(TAG, "can't operate files, permission denied");
        }

        return isValid;
    }

    /**
     * 检查路径字符串是否有权限访问的路径
     * <pre>
     *     主要检查SDCard和内部存储的路径。
     * </pre>
     *
     * @param path 路径
     * @return if true 可以操作文件，false 无权操作文件
     */
    public static boolean isAllowedPath(String path) {
        // TextUtils.isEmpty treats null as empty, so null and empty paths are both rejected.
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        String externalStoragePath = getExternalStoragePath();
        //判断外部存储的是否是合法路径
        if (externalStoragePath.length() <= path.length()) {
            String testPath = path.substring(0, externalStoragePath.length());

            if (testPath.equals(externalStoragePath)) {
                //是合法路径
                return true;
            }
        } else {
            return false;
        }

        // Reached only when the path is at least as long as the external root but does not start
        // with it.
        String internalStoragePath = getInternalFilesPath();
        if (internalStoragePath.length() <= path.length()) {
            String testPath = path.substring(0, internalStoragePath.length());

            if (testPath.equals(internalStoragePath)) {
                //是合法路径
                return true;
            }
        } else {
            return false;
        }

        Log2.info(TAG, "unknown path string : " + path);
        return false;
    }

    /**
     * 获取外部存储的路径的父目录
     *
     * @return 路径的父目录
     */
    @NonNull
    public static String getExternalStoragePath() {
        File directory = getExternalStorageDir();
        return directory.getPath();
    }

    /**
     * 获取外部存储路径
     *
     * @return 外部存储目录
     */
    @NonNull
    public static File getExternalStorageDir() {
        return Environment.getExternalStorageDirectory();
    }

    /**
     * 获取内部存储的路径的父目录
     *
     * @return 路径的父目录
     */
    @NonNull
    public static String getInternalFilesPath() {
        // The app's private files directory, found through the current application object.
        File directory = QDFApplication.getCurrentApplication().getFilesDir();
        return directory.getPath();
    }

    /**
     * 判断传进来的路径是否是有权限访问的，若有权限则返回，否则返回null
     *
     * @param path 文件对应的路径字符串
     * @return 若有权限则返回，否则返回 null
     */
    public static File getAllowedFile(String path) {
        // Permission is checked first, so without it the result is null whatever the path.
        if (!checkPermission()) {
            return null;
        }

        if (isAllowedPath(path)) {
            // The File wraps the given string as it is; whether it exists is not checked.
            return new File(path);
        } else {
            return null;
        }
    }
}
