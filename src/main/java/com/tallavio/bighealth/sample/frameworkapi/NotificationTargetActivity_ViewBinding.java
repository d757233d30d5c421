/*
 * Connects a click on the tvTargetDesc view to the activity's onTextViewClick, which finishes the
 * activity, and disconnects it again when unbind is called.
 */
package com.tallavio.bighealth.sample.frameworkapi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallavio.bighealth.R;

public class NotificationTargetActivity_ViewBinding implements Unbinder {
  private NotificationTargetActivity target;

  /**
   * Held only so that unbind can remove the click listener from it.
   */
  private View tvTargetDesc;

  @UiThread
  public NotificationTargetActivity_ViewBinding(final NotificationTargetActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted string names the handler in the error raised if this id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tvTargetDesc, "method 'onTextViewClick'");
    tvTargetDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTextViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvTargetDesc.setOnClickListener(null);
    tvTargetDesc = null;
  }
}
