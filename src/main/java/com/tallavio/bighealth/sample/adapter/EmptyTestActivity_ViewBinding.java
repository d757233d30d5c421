/*
 * Fills the activity's rcvEmptySimple field and sends clicks on btnRefresh to onBtnRefreshClick
 * through a listener that drops rapid repeat taps. The constructor throws if either id is missing,
 * or if rcvEmptySimple is not a RecyclerView.
 */
package com.tallavio.bighealth.sample.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallavio.bighealth.R;

public class EmptyTestActivity_ViewBinding implements Unbinder {
  private EmptyTestActivity target;

  private View refreshView;

  @UiThread
  public EmptyTestActivity_ViewBinding(final EmptyTestActivity target, View source) {
    this.target = target;

    View view;
    target.rcvEmptySimple = Utils.findRequiredViewAsType(source, R.id.rcvEmptySimple, "field 'rcvEmptySimple'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnRefresh, "method 'onBtnRefreshClick'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnRefreshClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is nulled, so the activity's RecyclerView
    // field can still be cleared. The refresh button's listener is removed so it no longer calls
    // into the activity.
    EmptyTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvEmptySimple = null;

    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
