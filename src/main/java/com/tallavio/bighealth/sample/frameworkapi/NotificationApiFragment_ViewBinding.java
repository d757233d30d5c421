/*
 * Wires five buttons in the fragment's view to five click handler methods of the fragment, one
 * handler per button, and removes that wiring on unbind. The constructor finds each button by id,
 * keeps it in a field and attaches a listener that forwards the clicked view to its handler. The
 * unbind method may run only once after construction; it drops the target, detaches every listener
 * and clears every button field.
 */
package com.tallavio.bighealth.sample.frameworkapi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallavio.bighealth.R;

public class NotificationApiFragment_ViewBinding implements Unbinder {
  private NotificationApiFragment target;

  /**
   * Button references are held only so that unbind can detach their listeners.
   */
  private View btnSendSimple;

  private View btnSendBigText;

  private View btnSendBigPicture;

  private View btnSendInbox;

  private View btnSendHangUp;

  @UiThread
  public NotificationApiFragment_ViewBinding(final NotificationApiFragment target, View source) {
    this.target = target;

    // One local variable is reused for every lookup; the field assignment after each lookup is
    // what keeps that button reachable for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.btnSendSimple, "method 'onSendNotificationClick'");
    btnSendSimple = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables, so a quick
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendNotificationClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSendBigText, "method 'onSendBigTextClick'");
    btnSendBigText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendBigTextClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSendBigPicture, "method 'onSendBigPictureClick'");
    btnSendBigPicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendBigPictureClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSendInbox, "method 'onSendInboxClick'");
    btnSendInbox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendInboxClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSendHangUp, "method 'onSendHangUpClick'");
    btnSendHangUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendHangUpClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is cleared right after the check, so a repeated unbind fails at this line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is detached before its field is nulled, because once the field is cleared that
    // view can no longer be reached to detach it.
    btnSendSimple.setOnClickListener(null);
    btnSendSimple = null;
    btnSendBigText.setOnClickListener(null);
    btnSendBigText = null;
    btnSendBigPicture.setOnClickListener(null);
    btnSendBigPicture = null;
    btnSendInbox.setOnClickListener(null);
    btnSendInbox = null;
    btnSendHangUp.setOnClickListener(null);
    btnSendHangUp = null;
  }
}
