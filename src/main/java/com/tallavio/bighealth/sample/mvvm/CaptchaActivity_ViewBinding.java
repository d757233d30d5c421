/*
 * Binds a CaptchaActivity to its layout with ButterKnife helpers. The constructor finds the
 * captcha button and mobile input in the source view, stores them in the activity's fields and
 * routes button clicks to onRequestCaptchaClick; unbind undoes all of this, once.
 */
package com.tallavio.bighealth.sample.mvvm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallavio.bighealth.R;

public class CaptchaActivity_ViewBinding implements Unbinder {
    private CaptchaActivity target;

    private View requestCaptchaView;

    @UiThread
    public CaptchaActivity_ViewBinding(CaptchaActivity target, View source) {
        this.target = target;
        // A missing view throws at bind time, and the description string names the field and
        // method in that error.
        View requestCaptchaView = Utils.findRequiredView(source, R.id.btn_request_captcha, "field 'btnRequestCaptcha' and method 'onRequestCaptchaClick'");
        target.btnRequestCaptcha = Utils.castView(requestCaptchaView, R.id.btn_request_captcha, "field 'btnRequestCaptcha'", Button.class);
        this.requestCaptchaView = requestCaptchaView;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // first, so a rapid double tap calls the handler once.
        this.requestCaptchaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRequestCaptchaClick(v);
            }
        });
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CaptchaActivity target = this.target;
        // Because target is nulled below, a second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.btnRequestCaptcha = null;
        target.etMobile = null;

        // Removing the listener stops the view from keeping the released activity reachable.
        this.requestCaptchaView.setOnClickListener(null);
        this.requestCaptchaView = null;
    }
}
