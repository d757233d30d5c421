/*
 * Binds a DialogApiFragment to its layout. The constructor stores five option checkboxes in the
 * fragment and connects five buttons to its click handlers through debounced listeners. The
 * fragment's handlers can read the checkbox fields, which stay set until unbind clears them.
 * unbind clears the checkbox fields, removes each button listener and fails if called a second
 * time.
 */
package com.tallavio.bighealth.sample.frameworkapi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallavio.bighealth.R;

public class DialogApiFragment_ViewBinding implements Unbinder {
  /**
   * Non-null exactly while bindings are active; unbind relies on this to detect a repeated call.
   */
  private DialogApiFragment target;

  /**
   * Held only so unbind can remove the listener from this button.
   */
  private View viewShowAlertDialog;

  private View viewShowSimpleDialog;

  private View viewShowOnStartActivity;

  private View viewShowTopDialog;

  private View viewShowBottomDialog;

  /**
   * All ten ids must be present with the expected types, otherwise the lookup throws with the
   * quoted member description in its message.
   */
  @UiThread
  public DialogApiFragment_ViewBinding(final DialogApiFragment target, View source) {
    this.target = target;

    View view;
    target.cbShowTitle = Utils.findRequiredViewAsType(source, R.id.cbShowTitle, "field 'cbShowTitle'", CheckBox.class);
    target.cbShowIcon = Utils.findRequiredViewAsType(source, R.id.cbShowIcon, "field 'cbShowIcon'", CheckBox.class);
    target.cbSetPositive = Utils.findRequiredViewAsType(source, R.id.cbSetPositive, "field 'cbSetPositive'", CheckBox.class);
    target.cbSetNegative = Utils.findRequiredViewAsType(source, R.id.cbSetNegative, "field 'cbSetNegative'", CheckBox.class);
    target.cbSetCancelAble = Utils.findRequiredViewAsType(source, R.id.cbSetCancelAble, "field 'cbSetCancelAble'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btnShowAlertDialog, "method 'onShowAlertDialogClick'");
    viewShowAlertDialog = view;
    // Debounced, so a burst of taps on this button reaches onShowAlertDialogClick once, passing
    // the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowAlertDialogClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShowSimpleDialog, "method 'onSimpleDialogClick'");
    viewShowSimpleDialog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSimpleDialogClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShowOnStartActivity, "method 'onShowStartActivityClick'");
    viewShowOnStartActivity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowStartActivityClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShowTopDialog, "method 'onShowTopDialogClick'");
    viewShowTopDialog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowTopDialogClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShowBottomDialog, "method 'onShowBottomDialogClick'");
    viewShowBottomDialog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowBottomDialogClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling this.target before the clearing steps makes any later unbind hit the
    // IllegalStateException above.
    DialogApiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment fields are cleared first; after this, handlers that read the checkboxes would
    // find null.
    target.cbShowTitle = null;
    target.cbShowIcon = null;
    target.cbSetPositive = null;
    target.cbSetNegative = null;
    target.cbSetCancelAble = null;

    // Removing the listener drops the reference from the button to the fragment held by the
    // anonymous listener.
    this.viewShowAlertDialog.setOnClickListener(null);
    this.viewShowAlertDialog = null;

    this.viewShowSimpleDialog.setOnClickListener(null);
    this.viewShowSimpleDialog = null;

    this.viewShowOnStartActivity.setOnClickListener(null);
    this.viewShowOnStartActivity = null;

    this.viewShowTopDialog.setOnClickListener(null);
    this.viewShowTopDialog = null;

    this.viewShowBottomDialog.setOnClickListener(null);
    this.viewShowBottomDialog = null;
  }
}
