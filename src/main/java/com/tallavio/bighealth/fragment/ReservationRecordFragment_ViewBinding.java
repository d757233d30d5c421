/*
 * Fills ReservationRecordFragment's three view fields from the inflated layout and nulls them on
 * unbind. Each view is required and cast to its field's type, so a missing id or wrong view class
 * fails during binding; unbind clears the target first, so a second call throws
 * IllegalStateException.
 */
package com.tallavio.bighealth.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallavio.bighealth.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReservationRecordFragment_ViewBinding implements Unbinder {
  private ReservationRecordFragment target;

  @UiThread
  public ReservationRecordFragment_ViewBinding(ReservationRecordFragment target, View source) {
    this.target = target;

    target.baseRecycler = Utils.findRequiredViewAsType(source, R.id.base_recycler, "field 'baseRecycler'", RecyclerView.class);
    target.fresh = Utils.findRequiredViewAsType(source, R.id.fresh, "field 'fresh'", SmartRefreshLayout.class);
    target.mCltNotAvailable = Utils.findRequiredViewAsType(source, R.id.clt_not_available, "field 'mCltNotAvailable'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationRecordFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // No click listeners were attached, so nulling the fields is the whole teardown; the
    // fragment's null checks on fresh allow for this state.
    target.baseRecycler = null;
    target.fresh = null;
    target.mCltNotAvailable = null;
  }
}
