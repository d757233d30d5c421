/*
 * Wires MyPageActivity's views. The constructor looks up each view by id in source and assigns the
 * title, username, login, register, log-out and back views to the activity's fields. It gives ten
 * views a debouncing listener that passes the clicked view to the activity's onClick, whose switch
 * tells them apart by id. Each clickable view is also kept in a field so unbind can remove its
 * listener later. unbind clears target first, so a second call throws; it then nulls the
 * activity's fields and removes the listeners.
 */
package com.tallavio.bighealth.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallavio.bighealth.R;

public class MyPageActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; the null check in unbind relies on this.
     */
    private MyPageActivity target;

    private View viewLogin;
    private View viewRegister;
    private View viewLogOut;
    private View viewBack;
    private View viewInformation;
    private View viewReservationRecord;
    private View viewExaminingReport;
    private View viewAboutUs;
    private View viewHelpCenter;
    private View viewCustomerService;

    @UiThread
    public MyPageActivity_ViewBinding(final MyPageActivity target, View source) {
        this.target = target;

        // Reused for each lookup. findRequiredView throws with the given description when an id is
        // missing from the layout, so a layout that lacks any of these ids fails at bind time, not
        // on click.
        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onClick'");
        // castView checks that the view it found is a TextView and fails with the field
        // description otherwise; that same view object then gets the listener.
        target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
        viewLogin = view;
        // The debouncing listener ignores further debounced clicks until a re-enable, posted after
        // this click, has run, so a fast double tap does not open a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'onClick'");
        target.mTvRegister = Utils.castView(view, R.id.tv_register, "field 'mTvRegister'", TextView.class);
        viewRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_log_out, "field 'mTvLogOut' and method 'onClick'");
        target.mTvLogOut = Utils.castView(view, R.id.tv_log_out, "field 'mTvLogOut'", TextView.class);
        viewLogOut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From here on, the views have no field in the activity; they are kept only in this class,
        // so unbind can reach them.
        view = Utils.findRequiredView(source, R.id.iv_information, "method 'onClick'");
        viewInformation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llt_reservation_record, "method 'onClick'");
        viewReservationRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llt_examining_report, "method 'onClick'");
        viewExaminingReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llt_about_us, "method 'onClick'");
        viewAboutUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llt_help_center, "method 'onClick'");
        viewHelpCenter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_customer_service, "method 'onClick'");
        viewCustomerService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copied to a local so the field can be nulled before the clearing starts; a second call
        // then finds null and throws IllegalStateException.
        MyPageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvUsername = null;
        target.mTvLogin = null;
        target.mTvRegister = null;
        target.mTvLogOut = null;
        target.ivBack = null;

        // Removing the listeners means the views no longer hold listener objects that refer to the
        // activity.
        viewLogin.setOnClickListener(null);
        viewLogin = null;
        viewRegister.setOnClickListener(null);
        viewRegister = null;
        viewLogOut.setOnClickListener(null);
        viewLogOut = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewInformation.setOnClickListener(null);
        viewInformation = null;
        viewReservationRecord.setOnClickListener(null);
        viewReservationRecord = null;
        viewExaminingReport.setOnClickListener(null);
        viewExaminingReport = null;
        viewAboutUs.setOnClickListener(null);
        viewAboutUs = null;
        viewHelpCenter.setOnClickListener(null);
        viewHelpCenter = null;
        viewCustomerService.setOnClickListener(null);
        viewCustomerService = null;
    }
}
