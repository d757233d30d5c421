package com.tallavio.bighealth.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import com.tallavio.bighealth.R;

public class AppointmentSuccessfulActivity_ViewBinding implements Unbinder {
    private AppointmentSuccessfulActivity target;

    private View ivBackView;
    private View reservationRecordView;

    @UiThread
    public AppointmentSuccessfulActivity_ViewBinding(AppointmentSuccessfulActivity target,
            View source) {
        this.target = target;

        View view;
        target.mTvTitle = b_2.a(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvContent = b_2.a(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        view = b_2.a(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        view = b_2.a(source, R.id.tv_reservation_record, "method 'onClick'");
        reservationRecordView = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void a() {
        AppointmentSuccessfulActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvContent = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        reservationRecordView.setOnClickListener(null);
        reservationRecordView = null;
    }
}
