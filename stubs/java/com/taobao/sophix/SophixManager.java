// Stand-in for Alibaba Sophix (com.taobao.sophix), a hot-fix service no registry here serves.
package com.taobao.sophix;

import android.app.Application;

import com.taobao.sophix.listener.PatchLoadStatusListener;

/**
 * There is no patch service here: settings are accepted and ignored, nothing is loaded, and a
 * query reports through the listener that there is no new patch.
 */
public final class SophixManager {
    /** The service's code for "the server has no new patch"; mode is always 0. */
    private static final int CODE_REQ_NOUPDATE = 6;

    private static final SophixManager INSTANCE = new SophixManager();

    private PatchLoadStatusListener patchLoadStatusListener;

    private SophixManager() {
    }

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public SophixManager setContext(Application application) {
        return this;
    }

    public SophixManager setAppVersion(String appVersion) {
        return this;
    }

    public SophixManager setSecretMetaData(String idSecret, String appSecret, String rsaSecret) {
        return this;
    }

    public SophixManager setEnableDebug(boolean isEnabled) {
        return this;
    }

    public SophixManager setEnableFullLog() {
        return this;
    }

    public SophixManager setPatchLoadStatusStub(PatchLoadStatusListener listener) {
        patchLoadStatusListener = listener;
        return this;
    }

    /** No patch was ever downloaded, so there is none to load. */
    public void initialize() {
    }

    public void queryAndLoadNewPatch() {
        if (patchLoadStatusListener != null) {
            patchLoadStatusListener.onLoad(0, CODE_REQ_NOUPDATE, "no new patch", 0);
        }
    }
}
