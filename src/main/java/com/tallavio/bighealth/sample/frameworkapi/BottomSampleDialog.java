/*
 * Gives the base dialog class its layout resource and a click handler on that layout that closes
 * the dialog.
 */
package com.tallavio.bighealth.sample.frameworkapi;

import android.app.Dialog;
import android.view.View;

import com.tallavio.bighealth.R;
import com.tallavio.framework.architecture.BaseDialog;

public class BottomSampleDialog extends BaseDialog {

  @Override
  protected int getLayoutId() {
    return R.layout.dialog_bottom_sample;
  }

  // Tapping anywhere on the layout closes the dialog.
  @Override
  protected void bindDismissClick(final Dialog dialog, View layout) {
    // The dialog parameter is final so that the anonymous listener can capture it and dismiss that
    // same dialog later.
    layout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });
  }
}
