/*
 * Activity base class that calls the loadData hook on every onStart, after the superclass start,
 * and holds RxJava subscriptions so all are disposed together in onDestroy.
 */
package com.tallavio.bighealth.sample.mvvm;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.tallavio.framework.architecture.BaseActivity;

public class BaseMVVMActivity extends BaseActivity {
    private final CompositeDisposable disposables = new CompositeDisposable();

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    protected void onStart() {
        super.onStart();
        loadData();
    }

    /**
     * This method will be invoked in onStart()
     */
    protected void loadData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear disposes every held subscription but leaves the container usable for later
        // additions.
        disposables.clear();
    }
}
