// Stand-in for Alibaba Sophix (com.taobao.sophix), a hot-fix service no registry here serves.
package com.taobao.sophix.listener;

public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
