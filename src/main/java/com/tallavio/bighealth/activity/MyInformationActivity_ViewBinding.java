/*
 * Binds MyInformationActivity's title text and content list to views found in source, and sends
 * clicks on the back image to the activity's no-argument onClick through a debouncing listener.
 * unbind may run only once: it clears the activity's two view fields and the click listener, and a
 * second call throws because target is already null.
 */
package com.tallavio.bighealth.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallavio.bighealth.R;

public class MyInformationActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private MyInformationActivity target;

    private View viewBack;

    @UiThread
    public MyInformationActivity_ViewBinding(final MyInformationActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'mRcvContent'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MyInformationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mRcvContent = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
