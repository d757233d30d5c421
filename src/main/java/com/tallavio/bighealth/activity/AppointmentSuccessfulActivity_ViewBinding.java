/*
 * ButterKnife binder for AppointmentSuccessfulActivity. The constructor finds the two text views
 * and two clickable views, and fails if any is missing. It wires both clickable views to the same
 * onClick(View), passing the tapped view so the activity can switch on its id. unbind clears the
 * fields and both listeners, and a repeat call throws.
 */
package com.tallavio.bighealth.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallavio.bighealth.R;

public class AppointmentSuccessfulActivity_ViewBinding implements Unbinder {
    private AppointmentSuccessfulActivity target;

    private View ivBackView;
    /**
     * Kept, like ivBackView, only so unbind can remove its listener.
     */
    private View reservationRecordView;

    @UiThread
    public AppointmentSuccessfulActivity_ViewBinding(AppointmentSuccessfulActivity target,
            View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the tapped view itself, because the activity tells the two buttons apart
                // by id.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reservation_record, "method 'onClick'");
        reservationRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AppointmentSuccessfulActivity target = this.target;
        // target is null after the first unbind, so calling it again fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvContent = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        // Each stored clickable view has its listener removed before the reference is dropped.
        reservationRecordView.setOnClickListener(null);
        reservationRecordView = null;
    }
}
