/*
 * Attaches the fragment's two click handlers to the btnTestEmptyView and btnHeaderFooter buttons
 * and detaches them on unbind. Each listener is a DebouncingOnClickListener, which drops taps that
 * arrive in quick succession.
 */
package com.tallavio.bighealth.sample.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallavio.bighealth.R;

public class AdapterTestFragment_ViewBinding implements Unbinder {
  private AdapterTestFragment target;

  /**
   * Kept only so unbind can remove the listener; the fragment itself holds no reference to the
   * buttons.
   */
  private View testEmptyView;

  private View headerFooterView;

  @UiThread
  public AdapterTestFragment_ViewBinding(final AdapterTestFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnTestEmptyView, "method 'onTestEmptyClick'");
    testEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTestEmptyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnHeaderFooter, "method 'onHeaderFooterClick'");
    headerFooterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderFooterClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    testEmptyView.setOnClickListener(null);
    testEmptyView = null;
    headerFooterView.setOnClickListener(null);
    headerFooterView = null;
  }
}
