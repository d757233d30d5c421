/*
 * Binds Fragmentfive's text view and its click handler, and undoes both on unbind. The constructor
 * finds the required view, casts it into the fragment's field, keeps it so the listener can be
 * removed later, and routes clicks to onClick; unbind clears the target first, so a second call
 * throws.
 */
package com.tallavio.bighealth.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallavio.bighealth.R;

public class Fragmentfive_ViewBinding implements Unbinder {
  private Fragmentfive target;

  private View viewImmediateExperience;

  @UiThread
  public Fragmentfive_ViewBinding(final Fragmentfive target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_immediate_experience, "field 'mTvImmediateExperience' and method 'onClick'");
    target.mTvImmediateExperience = Utils.castView(view, R.id.tv_immediate_experience, "field 'mTvImmediateExperience'", TextView.class);
    viewImmediateExperience = view;
    // DebouncingOnClickListener ignores taps that arrive before the main thread re-enables it, so
    // a fast double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragmentfive target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvImmediateExperience = null;

    // The listener captured the fragment, so removing it stops the view from holding the fragment.
    viewImmediateExperience.setOnClickListener(null);
    viewImmediateExperience = null;
  }
}
