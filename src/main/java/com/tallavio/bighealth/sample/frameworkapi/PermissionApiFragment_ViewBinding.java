/*
 * Wires five buttons in the fragment's view to five click handler methods of the fragment, one per
 * button, and unwires them on unbind. The constructor finds each button by id, stores it in a
 * field and attaches a debouncing listener that passes the clicked view to the matching handler.
 * The unbind method must follow construction and run once; it clears the target, then detaches
 * each listener and nulls each button field in the same order the buttons were bound.
 */
package com.tallavio.bighealth.sample.frameworkapi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallavio.bighealth.R;

public class PermissionApiFragment_ViewBinding implements Unbinder {
  private PermissionApiFragment target;

  /**
   * These button fields exist so that unbind can reach each view and remove its listener.
   */
  private View btnRequestSample;

  private View btnRequestWithRationale;

  private View btnDoOnProhibited;

  private View btnRequestAlertWindow;

  private View btnRequestWriteSettings;

  @UiThread
  public PermissionApiFragment_ViewBinding(final PermissionApiFragment target, View source) {
    this.target = target;

    // The local view is reassigned for each button; only the field set right after each lookup
    // keeps that button for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.btnRequestSample, "method 'onRequestPermissionClick'");
    btnRequestSample = view;
    // Clicks go through DebouncingOnClickListener, which ignores repeats until it re-enables, so a
    // fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRequestPermissionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRequestWithRationale, "method 'onRationaleClick'");
    btnRequestWithRationale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRationaleClick(v);
      }
    });
    // This handler name starts with a capital O; the call and the quoted string must match the
    // fragment's method name exactly.
    view = Utils.findRequiredView(source, R.id.btnDoOnProhibited, "method 'OnProhibitedClick'");
    btnDoOnProhibited = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnProhibitedClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRequestAlertWindow, "method 'onReqSysAlertClick'");
    btnRequestAlertWindow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReqSysAlertClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRequestWriteSettings, "method 'onReqWriteSettingsClick'");
    btnRequestWriteSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReqWriteSettingsClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The null check guards against a second unbind; target is cleared at once so a repeat call
    // reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed before the fields are nulled, since a cleared field leaves no way to
    // reach that view and detach it.
    btnRequestSample.setOnClickListener(null);
    btnRequestSample = null;
    btnRequestWithRationale.setOnClickListener(null);
    btnRequestWithRationale = null;
    btnDoOnProhibited.setOnClickListener(null);
    btnDoOnProhibited = null;
    btnRequestAlertWindow.setOnClickListener(null);
    btnRequestAlertWindow = null;
    btnRequestWriteSettings.setOnClickListener(null);
    btnRequestWriteSettings = null;
  }
}
