/*
 * Fills the five view fields of an information-list row holder from the row's layout. Each lookup
 * throws with the quoted field name if its id is absent or has the wrong type. unbind nulls those
 * fields and drops the holder reference; a second call throws because the reference is already
 * null. No click listeners are attached here; the adapter sets them when it binds data.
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

public class MyInformationAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyInformationAdapter.MyViewHolder target;

  @UiThread
  public MyInformationAdapter$MyViewHolder_ViewBinding(MyInformationAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvUnreadMessage = Utils.findRequiredViewAsType(source, R.id.tv_unread_message, "field 'mTvUnreadMessage'", TextView.class);
    target.mCltAnnouncement = Utils.findRequiredViewAsType(source, R.id.clt_announcement, "field 'mCltAnnouncement'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInformationAdapter.MyViewHolder target = this.target;
    // Guards against a repeat unbind, which would otherwise null the fields of a holder that is
    // already detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPicture = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvUnreadMessage = null;
    target.mCltAnnouncement = null;
  }
}
