/*
 * Wires the three view fields of a RecommendProductsDetailsAdapter row holder to views looked up
 * by id in the inflated row, and clears them on unbind. ButterKnife.bind in the holder's
 * constructor creates this object, so the fields are set before the holder is used.
 */
package com.tallavio.bighealth.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallavio.bighealth.R;

public class RecommendProductsDetailsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RecommendProductsDetailsAdapter.MyViewHolder target;

  @UiThread
  public RecommendProductsDetailsAdapter$MyViewHolder_ViewBinding(RecommendProductsDetailsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view has another type. The
    // quoted text names the field in that error.
    target.mIvIntroduce = Utils.findRequiredViewAsType(source, R.id.iv_introduce, "field 'mIvIntroduce'", ImageView.class);
    target.mVIntroduce = Utils.findRequiredView(source, R.id.v_introduce, "field 'mVIntroduce'");
    target.mLltIntroduce = Utils.findRequiredViewAsType(source, R.id.llt_introduce, "field 'mLltIntroduce'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendProductsDetailsAdapter.MyViewHolder target = this.target;
    // Unbinding is one-shot: the first call nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIntroduce = null;
    target.mVIntroduce = null;
    // After this, the holder no longer references any of the row's views.
    target.mLltIntroduce = null;
  }
}
