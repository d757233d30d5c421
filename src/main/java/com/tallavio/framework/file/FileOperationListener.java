package com.tallavio.framework.file;

/**
 * 文件相关操作回调接口
 *
 */

public interface FileOperationListener {

    /**
     * 开始
     */
    void onStart();

    /**
     * 正在...
     */
    void onProgress(long count, long total);

    /**
     * 错误
     *
     * @param msg 错误信息
     */
    void onError(String msg);

    /**
     * 已经操作完成
     */
    void onFinish();
}
