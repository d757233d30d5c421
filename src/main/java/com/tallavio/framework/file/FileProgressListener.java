package com.tallavio.framework.file;

/**
 *  Describle :文件相关操作回调接口
 *
 */

public interface FileProgressListener {

    /**
     * 开始
     */
    void onStart();

    /**
     * 正在...
     * @param count 当前数量
     * @param total 总数量
     */
    void onProgress(double count, double total);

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
