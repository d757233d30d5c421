/*
 * Binds a FileApiFragment to its layout. Six TextViews go into the fragment's fields, and three
 * buttons are wired to copy and delete handlers through debounced listeners. Unlike the other
 * bindings, these handlers take no View argument. unbind clears the fields and listeners and
 * throws if it runs twice.
 */
package com.tallavio.bighealth.sample.frameworkapi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallavio.bighealth.R;

public class FileApiFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as released.
   */
  private FileApiFragment target;

  private View viewCopyFileSimple;

  private View viewCopyFolderSimple;

  private View viewDeleteFolderSimple;

  /**
   * Throws if any of the nine ids is missing or has the wrong type, so the layout must define all
   * of them.
   */
  @UiThread
  public FileApiFragment_ViewBinding(final FileApiFragment target, View source) {
    this.target = target;

    View view;
    target.tvTotalSize = Utils.findRequiredViewAsType(source, R.id.tvTotalSize, "field 'tvTotalSize'", TextView.class);
    target.tvCurrentSize = Utils.findRequiredViewAsType(source, R.id.tvCurrentSize, "field 'tvCurrentSize'", TextView.class);
    target.tvTotalSum = Utils.findRequiredViewAsType(source, R.id.tvTotalSum, "field 'tvTotalSum'", TextView.class);
    target.tvCurrentSum = Utils.findRequiredViewAsType(source, R.id.tvCurrentSum, "field 'tvCurrentSum'", TextView.class);
    target.tvHasSDCard = Utils.findRequiredViewAsType(source, R.id.tvHasSDCard, "field 'tvHasSDCard'", TextView.class);
    target.tvHasPermission = Utils.findRequiredViewAsType(source, R.id.tvHasPermission, "field 'tvHasPermission'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnCopyFileSimple, "method 'OnCopyFileSimple'");
    viewCopyFileSimple = view;
    // The click is debounced and forwarded without the clicked view, since OnCopyFileSimple takes
    // no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnCopyFileSimple();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCopyFolderSimple, "method 'OnCopyFolderSimple'");
    viewCopyFolderSimple = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnCopyFolderSimple();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDeleteFolderSimple, "method 'OnDeleteFolderSimple'");
    viewDeleteFolderSimple = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnDeleteFolderSimple();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is nulled, so a repeated unbind throws instead of
    // clearing twice.
    FileApiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalSize = null;
    target.tvCurrentSize = null;
    target.tvTotalSum = null;
    target.tvCurrentSum = null;
    target.tvHasSDCard = null;
    target.tvHasPermission = null;

    // Detaching the listener removes the button's path back to the fragment; nulling the field
    // then releases the button.
    this.viewCopyFileSimple.setOnClickListener(null);
    this.viewCopyFileSimple = null;

    this.viewCopyFolderSimple.setOnClickListener(null);
    this.viewCopyFolderSimple = null;

    this.viewDeleteFolderSimple.setOnClickListener(null);
    this.viewDeleteFolderSimple = null;
  }
}
