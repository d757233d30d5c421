/*
 * Connects BannerDetailsActivity's title, scroll view and content text to its fields, and routes
 * back-button taps to its onClick. The constructor does all the binding from a source view, and
 * unbind reverses it; a second unbind throws.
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

/**
 * Binds BannerDetailsActivity's title, scroll view and content text, and sends iv_back clicks to
 * target.onClick(). unbind() undoes both.
 */
public class BannerDetailsActivity_ViewBinding implements Unbinder {
  private BannerDetailsActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view the constructor wired.
   */
  private View viewBack;

  @UiThread
  public BannerDetailsActivity_ViewBinding(final BannerDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is missing or the view has another type,
    // and the quoted field name appears in the error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mSvContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'mSvContent'", NestedScrollView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    // DebouncingOnClickListener drops taps that come in quick succession, so a fast double tap on
    // back reaches onClick once.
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
    BannerDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind hits the check above.
    this.target = null;

    target.mTvTitle = null;
    target.mSvContent = null;
    target.mTvContent = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
