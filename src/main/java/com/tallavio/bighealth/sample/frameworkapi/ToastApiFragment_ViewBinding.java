/*
 * Wires five buttons in the fragment's view to five click handler methods of the fragment, one per
 * button, and undoes that wiring on unbind. The constructor looks up each button by id, keeps it
 * in a field and attaches a debouncing listener that passes the clicked view on to its handler.
 * The unbind method is valid once, after construction; it clears the target, removes every
 * listener and nulls every button field.
 */
package com.tallavio.bighealth.sample.frameworkapi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallavio.bighealth.R;

public class ToastApiFragment_ViewBinding implements Unbinder {
  private ToastApiFragment target;

  /**
   * Kept only so that unbind can detach the listener from each button.
   */
  private View btnTextShow;

  private View btnTextIconShow;

  private View btnTextEnqueue;

  private View btnTextIconEnqueue;

  private View btnPowerful;

  @UiThread
  public ToastApiFragment_ViewBinding(final ToastApiFragment target, View source) {
    this.target = target;

    // The same local variable holds each button in turn, so the field assignment after each lookup
    // is needed to keep it.
    View view;
    view = Utils.findRequiredView(source, R.id.btnTextShow, "method 'onBtnTextShowClick'");
    btnTextShow = view;
    // DebouncingOnClickListener ignores clicks until it re-enables, so several rapid taps call the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnTextShowClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTextIconShow, "method 'onBtnTextIconShowClick'");
    btnTextIconShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnTextIconShowClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTextEnqueue, "method 'onBtnTextEnqueueClick'");
    btnTextEnqueue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnTextEnqueueClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTextIconEnqueue, "method 'onBtnTextIconEnqueueClick'");
    btnTextIconEnqueue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnTextIconEnqueueClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPowerful, "method 'onBtnPowerfulClick'");
    btnPowerful = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnPowerfulClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target right after this check makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its field is nulled; after nulling, the button could no
    // longer be reached to remove it.
    btnTextShow.setOnClickListener(null);
    btnTextShow = null;
    btnTextIconShow.setOnClickListener(null);
    btnTextIconShow = null;
    btnTextEnqueue.setOnClickListener(null);
    btnTextEnqueue = null;
    btnTextIconEnqueue.setOnClickListener(null);
    btnTextIconEnqueue = null;
    btnPowerful.setOnClickListener(null);
    btnPowerful = null;
  }
}
