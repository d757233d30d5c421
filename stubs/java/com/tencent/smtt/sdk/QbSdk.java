// Stand-in for Tencent X5 (TBS) QbSdk (com.tencent.smtt.sdk), which no registry here serves.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * There is no X5 core here: initialising reports, on the main thread, that the core step is done
 * and that the X5 views are not available (the system WebView is used).
 */
public class QbSdk {
    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    public static void initX5Environment(Context context, final PreInitCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        });
    }
}
