/*
 * Binds a NetTestFragment to its view. The constructor stores the response TextView in the
 * fragment's tvResponse field and sends clicks on the request button to onRequestTestClick; unbind
 * clears both and can run only once.
 */
package com.tallavio.bighealth.sample.netapi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.tallavio.bighealth.R;

public class NetTestFragment_ViewBinding implements Unbinder {
    private NetTestFragment target;

    private View requestView;

    @UiThread
    public NetTestFragment_ViewBinding(NetTestFragment target, View source) {
        this.target = target;
        target.tvResponse = Utils.findRequiredViewAsType(source, R.id.tvResponse, "field 'tvResponse'", TextView.class);
        // The fragment has no field for the button, so only this binding keeps it, which it needs
        // later to remove the listener.
        View requestView = Utils.findRequiredView(source, R.id.btnRequestNet, "method 'onRequestTestClick'");
        this.requestView = requestView;
        this.requestView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRequestTestClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NetTestFragment target = this.target;
        // Fails on a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvResponse = null;

        this.requestView.setOnClickListener(null);
        this.requestView = null;
    }
}
