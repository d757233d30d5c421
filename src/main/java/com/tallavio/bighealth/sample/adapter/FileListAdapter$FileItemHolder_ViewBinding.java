/*
 * Looks up the file name TextView and the selection CheckBox inside a file row and stores them on
 * the given FileItemHolder. Unbind sets both back to null and throws if called a second time.
 * Construction fails if either id is missing from the row or holds a view of another type.
 */
package com.tallavio.bighealth.sample.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallavio.bighealth.R;

public class FileListAdapter$FileItemHolder_ViewBinding implements Unbinder {
  private FileListAdapter.FileItemHolder target;

  @UiThread
  public FileListAdapter$FileItemHolder_ViewBinding(FileListAdapter.FileItemHolder target,
      View source) {
    this.target = target;

    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tvFileName, "field 'tvFileName'", TextView.class);
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cbSelect, "field 'cbSelect'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileListAdapter.FileItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFileName = null;
    target.cbSelect = null;
  }
}
