package com.tallavio.bighealth.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reports what kind of network the device is on.
 */
public class NetworkChecker {

    /**
     * The ConnectivityManager type (for example TYPE_WIFI or TYPE_MOBILE) of the active network,
     * or -1 when there is none.
     */
    public int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return -1;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info == null ? -1 : info.getType();
    }
}
