/*
 * Fills a recommended-product row holder's six view fields from the row layout: cover image,
 * title, description text, price, appointment view and cell. Each lookup throws with the quoted
 * field name if its id is missing or has another type. unbind nulls every field and the holder
 * reference, and calling it twice throws. Click handling is wired by the adapter.
 */
package com.tallavio.bighealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallavio.bighealth.R;

public class RecommendProductsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RecommendProductsAdapter.MyViewHolder target;

  @UiThread
  public RecommendProductsAdapter$MyViewHolder_ViewBinding(
      RecommendProductsAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.mIvContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'mIvContent'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvAppointment = Utils.findRequiredViewAsType(source, R.id.tv_appointment, "field 'mTvAppointment'", TextView.class);
    target.mCltCell = Utils.findRequiredViewAsType(source, R.id.clt_cell, "field 'mCltCell'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendProductsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes the null check above reject any later call.
    this.target = null;

    target.mIvContent = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvPrice = null;
    target.mTvAppointment = null;
    target.mCltCell = null;
  }
}
