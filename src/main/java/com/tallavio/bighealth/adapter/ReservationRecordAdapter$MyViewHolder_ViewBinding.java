/*
 * Wires the five view fields of a ReservationRecordAdapter row holder to views found by id in the
 * inflated row, and nulls them on unbind. The holder's constructor creates this through
 * ButterKnife.bind, so every field is set before bindItem runs. Unbinding may happen only once per
 * binding object.
 */
package com.tallavio.bighealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallavio.bighealth.R;

public class ReservationRecordAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ReservationRecordAdapter.MyViewHolder target;

  @UiThread
  public ReservationRecordAdapter$MyViewHolder_ViewBinding(ReservationRecordAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not the expected
    // type. The quoted string names the field in the error.
    target.mTvProductType = Utils.findRequiredViewAsType(source, R.id.tv_product_type, "field 'mTvProductType'", TextView.class);
    target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mTvProductName'", TextView.class);
    target.mTvAppointmentTime = Utils.findRequiredViewAsType(source, R.id.tv_appointment_time, "field 'mTvAppointmentTime'", TextView.class);
    target.mTvCancelReservation = Utils.findRequiredViewAsType(source, R.id.tv_cancel_reservation, "field 'mTvCancelReservation'", TextView.class);
    target.mCltCell = Utils.findRequiredViewAsType(source, R.id.clt_cell, "field 'mCltCell'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationRecordAdapter.MyViewHolder target = this.target;
    // A repeated unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvProductType = null;
    target.mTvProductName = null;
    target.mTvAppointmentTime = null;
    target.mTvCancelReservation = null;
    target.mCltCell = null;
  }
}
