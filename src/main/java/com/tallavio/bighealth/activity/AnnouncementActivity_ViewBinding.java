package com.tallavio.bighealth.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import com.tallavio.bighealth.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnnouncementActivity_ViewBinding implements Unbinder {
    private AnnouncementActivity target;

    private View ivBackView;

    @UiThread
    public AnnouncementActivity_ViewBinding(AnnouncementActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = b_2.a(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRcvContent = b_2.a(source, R.id.rcv_content, "field 'mRcvContent'", RecyclerView.class);
        target.fresh = b_2.a(source, R.id.fresh, "field 'fresh'", SmartRefreshLayout.class);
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
        AnnouncementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mRcvContent = null;
        target.fresh = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
