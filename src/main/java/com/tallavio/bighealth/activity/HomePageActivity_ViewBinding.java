package com.tallavio.bighealth.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import com.tallavio.bighealth.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the title, list, refresh layout and back button to HomePageActivity, and routes back
 * button clicks to its onClick.
 */
public class HomePageActivity_ViewBinding implements Unbinder {
  private HomePageActivity target;

  private View backClickView;

  @UiThread
  public HomePageActivity_ViewBinding(HomePageActivity target, View source) {
    this.target = target;

    target.mTvTitle = b_2.a(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRcvContent = b_2.a(source, R.id.rcv_content, "field 'mRcvContent'", RecyclerView.class);
    target.mFresh = b_2.a(source, R.id.fresh, "field 'mFresh'", SmartRefreshLayout.class);
    // The view is kept in backClickView so unbind can remove its click listener.
    View view = b_2.a(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = b_2.b(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRcvContent = null;
    target.mFresh = null;
    target.ivBack = null;

    // Removes the listener so the view no longer holds a reference back to the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
