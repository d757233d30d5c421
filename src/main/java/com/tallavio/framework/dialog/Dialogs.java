/*
 * Shows a one-button message on whichever Activity QDFApplication last saw resume, switching to
 * the main thread first when needed.
 */
package com.tallavio.framework.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.tallavio.framework.QDFApplication;
import com.tallavio.framework.log.Log2;

/**
 * 对话框工具类
 */
public class Dialogs {
    private static final String TAG = "Dialogs";

    private Dialogs() {
    }

    /**
     * 在前台的 Activity 上显示一个消息对话框，可在任意线程调用（非主线程时转到主线程显示）
     *
     * @param message 消息
     */
    public static void showMessage(final String message) {
        // Re-posts the whole call, so the top-Activity lookup and the dialog both happen on the
        // main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showMessage(message);
                }
            });
            return;
        }
        Activity activity = QDFApplication.getTopActivity();
        // Without a usable Activity the message is only logged, never queued for later.
        if (activity == null || activity.isFinishing()) {
            Log2.info(TAG, "no activity in front, message not shown: " + message);
            return;
        }
        // The button has no listener, so tapping it only closes the dialog.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show();
    }
}
