/*
 * Fills the icon, title, time, unread-marker and cell fields of a second-level information row
 * holder from the row layout. Each lookup throws with the quoted field name if its id is missing
 * or has another type. unbind nulls the fields and the holder reference, and a second call throws
 * because that reference is already null. Clicks are wired by the adapter, not here.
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

public class MyInformationSecondLevelAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyInformationSecondLevelAdapter.MyViewHolder target;

  @UiThread
  public MyInformationSecondLevelAdapter$MyViewHolder_ViewBinding(
      MyInformationSecondLevelAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvUnreadMessage = Utils.findRequiredViewAsType(source, R.id.tv_unread_message, "field 'mTvUnreadMessage'", TextView.class);
    target.mCltCell = Utils.findRequiredViewAsType(source, R.id.clt_cell, "field 'mCltCell'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInformationSecondLevelAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is cleared before the fields, so the null check above catches any
    // repeat call.
    this.target = null;

    target.mIvPicture = null;
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mTvUnreadMessage = null;
    target.mCltCell = null;
  }
}
