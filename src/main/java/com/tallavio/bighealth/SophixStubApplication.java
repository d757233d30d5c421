/*
 * Stub application that starts the Sophix hot-patch SDK from attachBaseContext. It uses the app's
 * versionName as the patch version, with 1.0.0 as the fallback if the lookup fails. Debug mode is
 * on only for debuggable builds, and full logging is enabled. Patch status callbacks go to
 * onPatchStatus, which logs two success codes. The nested RealApplicationStub names MyApplication
 * as the entry class through its annotation.
 */
package com.tallavio.bighealth;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.support.annotation.Keep;
import android.util.Log;

import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;

/**
 * Sophix入口Application
 */
public class SophixStubApplication extends SophixApplication {
    private final String logTag = "SophixStubApplication";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs as soon as the base context is attached, before this application's onCreate.
        initSophix();
    }

    /**
     * 这里集成热更新SDK
     */
    private void initSophix() {
        // Stays 1.0.0 only when the package lookup below throws.
        String version = "1.0.0";
        try {
            // 以versionName作为Sophix中的version
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        final SophixStubApplication application = this;
        final SophixManager instance = SophixManager.getInstance();
        instance.setContext(this)
                .setAppVersion(version)
                .setSecretMetaData(null, null, null)
                // 调试模式不校验补丁签名，只在可调试的包里打开
                .setEnableDebug((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                .setEnableFullLog()
                .setPatchLoadStatusStub((mode, code, info, handlerCode) ->
                        application.onPatchStatus(mode, code, info, handlerCode))
                .initialize();
    }

    /**
     * Only codes 1 and 12 produce a log line; any other code has no effect here, and mode, info
     * and handlerCode are not read.
     */
    private void onPatchStatus(final int mode, final int code, final String info, final int handlerCode) {

        // 1: 补丁加载成功; 12: 预加载成功，需重启生效
        if (code == 1) {
            Log.i(logTag, "sophix load patch success!");
        } else if (code == 12) {
            Log.i(logTag, "sophix preload patch success. restart app to make effect.");
        }
    }

    @Keep
    @SophixEntry(MyApplication.class)
    static class RealApplicationStub {
    }
}
