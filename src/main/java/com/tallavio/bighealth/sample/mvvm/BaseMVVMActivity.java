package com.tallavio.bighealth.sample.mvvm;

import b.a.b.a_2;
import b.a.b.b_2;

import com.tallavio.framework.architecture.BaseActivity;

public class BaseMVVMActivity extends BaseActivity {
    private final a_2 disposables = new a_2();

    protected void addDisposable(b_2 disposable) {
        disposables.a(disposable);
    }

    @Override
    protected void onStart() {
        // Data is reloaded on every onStart, so it reloads whenever the screen returns to the
        // foreground, not only on first creation.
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
        // Disposables added through addDisposable are held until onDestroy, so a subscription
        // stays live across stop and start.
        disposables.b();
    }
}
