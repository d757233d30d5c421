/*
 * Handles each Intent on a worker thread by showing a fixed message through Dialogs, ignoring the
 * Intent's contents.
 */
package com.tallavio.bighealth.sample.frameworkapi;

import android.app.IntentService;
import android.content.Intent;

import com.tallavio.framework.dialog.Dialogs;

public class BackgroundService extends IntentService {

    public BackgroundService() {
        // IntentService uses this name for its worker thread.
        super("BackgroundService");
    }

    @Override
    protected void onHandleIntent( Intent intent ) {
        // 演示在后台线程中显示一个置顶对话框
        Dialogs.showMessage("this is top dialog from service");
    }
}
