/*
 * An Observer base for streams where the caller only handles values; the Disposable passed to
 * onSubscribe is not kept.
 */
package com.tallavio.framework.rx;

import android.util.Log;

import com.tallavio.framework.log.Log2;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 只需实现 onNext 的 {@link Observer}：订阅与完成不做处理，错误写入日志
 *
 * @param <T> 数据类型
 */
public abstract class BaseObserver<T> implements Observer<T> {
    private static final String TAG = "BaseObserver";

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        // Subclasses that must react to failures override this; by default an error ends only in
        // the log.
        Log2.error(TAG, Log.getStackTraceString(e));
    }

    @Override
    public void onComplete() {
    }
}
