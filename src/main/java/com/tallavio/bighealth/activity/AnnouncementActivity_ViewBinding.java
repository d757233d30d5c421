/*
 * ButterKnife binder for AnnouncementActivity. The constructor finds the title view, the
 * RecyclerView, the refresh layout and the back icon, and fails if any is missing. It routes taps
 * on the icon through a debouncing listener to onClick. unbind nulls the three view fields and the
 * icon's listener, and may run only once.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnnouncementActivity_ViewBinding implements Unbinder {
    private AnnouncementActivity target;

    private View ivBackView;

    @UiThread
    public AnnouncementActivity_ViewBinding(AnnouncementActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'mRcvContent'", RecyclerView.class);
        // The activity reads fresh in onCreate through setupRefresh, so this lookup must succeed
        // before that code runs.
        target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AnnouncementActivity target = this.target;
        // A second unbind throws because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mRcvContent = null;
        target.fresh = null;

        // Removing the listener drops its reference to the activity held by the icon view.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
