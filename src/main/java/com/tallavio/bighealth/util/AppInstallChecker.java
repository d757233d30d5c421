package com.tallavio.bighealth.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Tells whether another application is installed on the device.
 */
public class AppInstallChecker {

    private AppInstallChecker() {
    }

    /**
     * True when the package manager knows packageName.
     */
    public static boolean isAppInstalled(String packageName, Context context) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
