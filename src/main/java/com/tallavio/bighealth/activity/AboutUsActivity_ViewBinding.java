package com.tallavio.bighealth.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import com.tallavio.bighealth.R;

public class AboutUsActivity_ViewBinding implements Unbinder {
    private AboutUsActivity target;

    private View ivBackView;

    @UiThread
    public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = b_2.a(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = b_2.a(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void a() {
        AboutUsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
