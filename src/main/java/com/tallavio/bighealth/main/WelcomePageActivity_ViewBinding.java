/*
 * Fills the activity's view pager field and five indicator image fields from a root view, and
 * clears them again on unbind. The constructor throws if any of the six ids is missing from the
 * view or holds a view of another type, and the message names the field.
 */
package com.tallavio.bighealth.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallavio.bighealth.R;

public class WelcomePageActivity_ViewBinding implements Unbinder {
  private WelcomePageActivity target;

  @UiThread
  public WelcomePageActivity_ViewBinding(WelcomePageActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mIvPointOne = Utils.findRequiredViewAsType(source, R.id.iv_point_one, "field 'mIvPointOne'", ImageView.class);
    target.mIvPointTwo = Utils.findRequiredViewAsType(source, R.id.iv_point_two, "field 'mIvPointTwo'", ImageView.class);
    target.mIvPointThree = Utils.findRequiredViewAsType(source, R.id.iv_point_three, "field 'mIvPointThree'", ImageView.class);
    target.ivPointFour = Utils.findRequiredViewAsType(source, R.id.iv_point_four, "field 'ivPointFour'", ImageView.class);
    target.ivPointFive = Utils.findRequiredViewAsType(source, R.id.iv_point_five, "field 'ivPointFive'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first so its fields can still be cleared after this.target
    // is set to null; a second unbind finds null and throws.
    WelcomePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mIvPointOne = null;
    target.mIvPointTwo = null;
    target.mIvPointThree = null;
    target.ivPointFour = null;
    target.ivPointFive = null;
  }
}
