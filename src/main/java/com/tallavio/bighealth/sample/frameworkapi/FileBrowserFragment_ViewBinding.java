/*
 * Looks up the path text view and the file list RecyclerView in the given view tree and stores
 * them in the fragment's fields. The unbind method later clears those fields so the fragment no
 * longer holds the views.
 */
package com.tallavio.bighealth.sample.frameworkapi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallavio.bighealth.R;

public class FileBrowserFragment_ViewBinding implements Unbinder {
  private FileBrowserFragment target;

  @UiThread
  public FileBrowserFragment_ViewBinding(FileBrowserFragment target, View source) {
    this.target = target;

    // Both lookups must succeed; the quoted string names the field in the error raised when an id
    // is missing or the view has another type.
    target.tvPath = Utils.findRequiredViewAsType(source, R.id.tvPath, "field 'tvPath'", TextView.class);
    target.rcvFileList = Utils.findRequiredViewAsType(source, R.id.rcvFileList, "field 'rcvFileList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileBrowserFragment target = this.target;
    // Target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPath = null;
    target.rcvFileList = null;
  }
}
