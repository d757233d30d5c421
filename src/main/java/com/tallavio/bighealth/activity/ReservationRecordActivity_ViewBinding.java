/*
 * Binds ReservationRecordActivity's tab layout, pager and title fields to views found by id in the
 * source view, and forwards taps on the back view to the activity's no-argument onClick. unbind
 * clears those fields and the listener, and it may run only once.
 */
package com.tallavio.bighealth.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallavio.bighealth.R;

public class ReservationRecordActivity_ViewBinding implements Unbinder {
  private ReservationRecordActivity target;

  /**
   * Kept only so unbind can remove the back view's click listener.
   */
  private View viewBack;

  @UiThread
  public ReservationRecordActivity_ViewBinding(final ReservationRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.hTab = Utils.findRequiredViewAsType(source, R.id.h_tab, "field 'hTab'", TabLayout.class);
    target.hPager = Utils.findRequiredViewAsType(source, R.id.h_pager, "field 'hPager'", ViewPager.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is not passed on, because the activity's handler takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationRecordActivity target = this.target;
    // A second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hTab = null;
    target.hPager = null;
    target.mTvTitle = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
