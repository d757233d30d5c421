/*
 * Binds NewsActivity's title, scroll container and four message text views by id. Clicks on the
 * back image go through a debouncing listener to the activity's no-argument onClick, which
 * finishes the screen. unbind nulls those six fields and removes the listener; because it clears
 * target first, a second call throws.
 */
package com.tallavio.bighealth.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallavio.bighealth.R;

public class NewsActivity_ViewBinding implements Unbinder {
    private NewsActivity target;

    /**
     * Kept only so unbind can remove the back image's listener.
     */
    private View viewBack;

    @UiThread
    public NewsActivity_ViewBinding(final NewsActivity target, View source) {
        this.target = target;

        // Each lookup throws with its description if the id is missing or the view has another
        // type, so a layout mismatch fails at bind time.
        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mSvContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'mSvContent'", NestedScrollView.class);
        target.mTvMsgTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'mTvMsgTitle'", TextView.class);
        target.mTvMsgContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_content, "field 'mTvMsgContent'", TextView.class);
        target.mTvMsgName = Utils.findRequiredViewAsType(source, R.id.tv_msg_name, "field 'mTvMsgName'", TextView.class);
        target.mTvMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'mTvMsgTime'", TextView.class);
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
        NewsActivity target = this.target;
        // Clearing target before the fields makes this check stop a second unbind before it
        // touches the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mSvContent = null;
        target.mTvMsgTitle = null;
        target.mTvMsgContent = null;
        target.mTvMsgName = null;
        target.mTvMsgTime = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
