/*
 * Fills the activity's rcvHeaderFooter field from the root view and nulls it again on unbind.
 * Construction throws if the id is missing or names a view that is not a RecyclerView, and a
 * second unbind throws IllegalStateException.
 */
package com.tallavio.bighealth.sample.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallavio.bighealth.R;

public class HeaderFooterActivity_ViewBinding implements Unbinder {
  private HeaderFooterActivity target;

  @UiThread
  public HeaderFooterActivity_ViewBinding(HeaderFooterActivity target, View source) {
    this.target = target;

    target.rcvHeaderFooter = Utils.findRequiredViewAsType(source, R.id.rcvHeaderFooter, "field 'rcvHeaderFooter'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderFooterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvHeaderFooter = null;
  }
}
