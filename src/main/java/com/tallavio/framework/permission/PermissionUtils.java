/*
 * Checks whether WRITE_EXTERNAL_STORAGE is granted, using the Application held by QDFApplication
 * as the context.
 */
package com.tallavio.framework.permission;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.tallavio.framework.QDFApplication;

/**
 * 权限工具类
 */
public class PermissionUtils {

    private PermissionUtils() {
    }

    /**
     * 应用是否持有外部存储的写权限
     *
     * @return true 有权限
     */
    public static boolean hasFilePermission() {
        // Needs QDFApplication.onCreate to have run, since the context is null before it.
        return ContextCompat.checkSelfPermission(QDFApplication.getCurrentApplication(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
