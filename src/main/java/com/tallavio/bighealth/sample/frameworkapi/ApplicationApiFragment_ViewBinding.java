/*
 * Connects an ApplicationApiFragment to views in an inflated layout. The constructor stores seven
 * display views in the fragment's fields, then finds five buttons and wires each to a fragment
 * handler through a debouncing listener. unbind undoes both steps and may run only once per
 * binding. Both run on the UI thread.
 */
package com.tallavio.bighealth.sample.frameworkapi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallavio.bighealth.R;

public class ApplicationApiFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here means the bindings were already
   * cleared.
   */
  private ApplicationApiFragment target;

  /**
   * Button references are kept only so unbind can detach the listeners installed on them.
   */
  private View viewGetAppName;

  private View viewGetAppVersion;

  private View viewGetAppSignature;

  private View viewExitApp;

  private View viewGetSystemBootTime;

  /**
   * Each lookup throws if the id is absent from source or the view has the wrong type, so the
   * layout needs all twelve ids; the quoted string names the member in that error.
   */
  @UiThread
  public ApplicationApiFragment_ViewBinding(final ApplicationApiFragment target, View source) {
    this.target = target;

    View view;
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tvAppName, "field 'tvAppName'", TextView.class);
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tvAppVersion, "field 'tvAppVersion'", TextView.class);
    target.tvAppSignature = Utils.findRequiredViewAsType(source, R.id.tvAppSignature, "field 'tvAppSignature'", TextView.class);
    target.ivAppIcon = Utils.findRequiredViewAsType(source, R.id.ivAppIcon, "field 'ivAppIcon'", ImageView.class);
    target.tvIsAppRunning = Utils.findRequiredViewAsType(source, R.id.tvIsAppRunning, "field 'tvIsAppRunning'", TextView.class);
    target.tvIsAppForeground = Utils.findRequiredViewAsType(source, R.id.tvIsAppForeground, "field 'tvIsAppForeground'", TextView.class);
    target.tvSystemBootTime = Utils.findRequiredViewAsType(source, R.id.tvSystemBootTime, "field 'tvSystemBootTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnGetAppName, "method 'onGetAppNameClick'");
    viewGetAppName = view;
    // The debouncing listener ignores further clicks until a task it posts re-enables them, so a
    // fast double tap calls onGetAppNameClick once; the anonymous class holds target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGetAppNameClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGetAppVersion, "method 'onGetAppVersionClick'");
    viewGetAppVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGetAppVersionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGetAppSignature, "method 'onGetAppSignatureClick'");
    viewGetAppSignature = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGetAppSignatureClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnExitApp, "method 'onExitAppClick'");
    viewExitApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExitAppClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGetSystemBootTime, "method 'onSystemBootTimeClick'");
    viewGetSystemBootTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSystemBootTimeClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before the field is nulled, so a second unbind sees null and throws rather
    // than clearing twice.
    ApplicationApiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment no longer holds references to the bound views.
    target.tvAppName = null;
    target.tvAppVersion = null;
    target.tvAppSignature = null;
    target.ivAppIcon = null;
    target.tvIsAppRunning = null;
    target.tvIsAppForeground = null;
    target.tvSystemBootTime = null;

    // Detaching the listener drops the button's link to the fragment captured by the anonymous
    // class; nulling the field then drops the button itself.
    this.viewGetAppName.setOnClickListener(null);
    this.viewGetAppName = null;

    this.viewGetAppVersion.setOnClickListener(null);
    this.viewGetAppVersion = null;

    this.viewGetAppSignature.setOnClickListener(null);
    this.viewGetAppSignature = null;

    this.viewExitApp.setOnClickListener(null);
    this.viewExitApp = null;

    this.viewGetSystemBootTime.setOnClickListener(null);
    this.viewGetSystemBootTime = null;
  }
}
