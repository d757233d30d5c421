/*
 * Connects HelpCenterActivity to its inflated views and later lets go of them. The constructor
 * looks up every required view in the source view and writes the activity's 25 annotated fields
 * directly. It then attaches one debouncing click listener per clickable id, and each listener
 * forwards the clicked view to the activity's onClick. The binding also keeps each clickable view
 * so that unbind can later detach the listeners and null out both those views and the activity's
 * fields. Construction and unbind happen once each, in that order, and a second unbind throws.
 */
package com.tallavio.bighealth.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallavio.bighealth.R;

/**
 * Holds the activity only between construction and unbind; the target field also marks whether the
 * bindings are still live.
 */
public class HelpCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, after which a further unbind call fails.
   */
  private HelpCenterActivity target;

  /**
   * Clickable views are stored here only so that unbind can remove their listeners; the activity
   * never reads these references.
   */
  private View backView;

  /**
   * Each section has two stored views, its show-or-gone view and its row, matching the two ids
   * that share a case in onClick.
   */
  private View showOrGone1View;

  private View llt1View;

  private View showOrGone2View;

  private View llt2View;

  private View showOrGone3View;

  private View llt3View;

  private View showOrGone4View;

  private View llt4View;

  private View showOrGone5View;

  private View llt5View;

  private View showOrGone6View;

  private View llt6View;

  private View showOrGone7View;

  private View llt7View;

  private View showOrGone8View;

  private View llt8View;

  private View showOrGone9View;

  private View llt9View;

  private View showOrGone10View;

  private View llt10View;

  private View showOrGone11View;

  /**
   * Unlike the numbered names around it, llt10_1View belongs to section 11 and is paired with
   * showOrGone11View.
   */
  private View llt10_1View;

  private View showOrGone12View;

  /**
   * llt10_2View likewise pairs with showOrGone12View for section 12.
   */
  private View llt10_2View;

  /**
   * Must run on the main thread because it touches views and sets listeners. source is the view
   * tree searched for every id.
   */
  @UiThread
  public HelpCenterActivity_ViewBinding(final HelpCenterActivity target, View source) {
    this.target = target;

    // Scratch holder reused for each clickable view in turn, before that view is stored in its own
    // field.
    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is absent or of the wrong type. A layout missing any of these ids therefore breaks screen
    // creation rather than leaving a null field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Section bodies 1 to 12. onClick reads these fields, and they are filled before any listener
    // is attached below, so no click can reach onClick while they are still empty.
    target.mLlt11 = Utils.findRequiredViewAsType(source, R.id.llt11, "field 'mLlt11'", LinearLayout.class);
    target.mLlt12 = Utils.findRequiredViewAsType(source, R.id.llt12, "field 'mLlt12'", LinearLayout.class);
    target.mLlt13 = Utils.findRequiredViewAsType(source, R.id.llt13, "field 'mLlt13'", LinearLayout.class);
    target.mLlt14 = Utils.findRequiredViewAsType(source, R.id.llt14, "field 'mLlt14'", LinearLayout.class);
    target.mLlt15 = Utils.findRequiredViewAsType(source, R.id.llt15, "field 'mLlt15'", LinearLayout.class);
    target.mLlt16 = Utils.findRequiredViewAsType(source, R.id.llt16, "field 'mLlt16'", LinearLayout.class);
    target.mLlt17 = Utils.findRequiredViewAsType(source, R.id.llt17, "field 'mLlt17'", LinearLayout.class);
    target.mLlt18 = Utils.findRequiredViewAsType(source, R.id.llt18, "field 'mLlt18'", LinearLayout.class);
    target.mLlt19 = Utils.findRequiredViewAsType(source, R.id.llt19, "field 'mLlt19'", LinearLayout.class);
    target.mLlt110 = Utils.findRequiredViewAsType(source, R.id.llt110, "field 'mLlt110'", LinearLayout.class);
    target.mLlt111 = Utils.findRequiredViewAsType(source, R.id.llt111, "field 'mLlt111'", LinearLayout.class);
    target.mLlt112 = Utils.findRequiredViewAsType(source, R.id.llt112, "field 'mLlt112'", LinearLayout.class);
    // Arrow icons for sections 1 to 12, in the same order as the bodies above.
    target.mIvShowOrGone = Utils.findRequiredViewAsType(source, R.id.iv_show_or_gone, "field 'mIvShowOrGone'", ImageView.class);
    target.mIvShowOrGone2 = Utils.findRequiredViewAsType(source, R.id.iv_show_or_gone2, "field 'mIvShowOrGone2'", ImageView.class);
    target.mIvShowOrGone3 = Utils.findRequiredViewAsType(source, R.id.iv_show_or_gone3, "field 'mIvShowOrGone3'", ImageView.class);
    target.mIvShowOrGone4 = Utils.findRequiredViewAsType(source, R.id.iv_show_or_gone4, "field 'mIvShowOrGone4'", ImageView.class);
    target.mIvShowOrGone5 = Utils.findRequiredViewAsType(source, R.id.iv_show_or_gone5, "field 'mIvShowOrGone5'", ImageView.class);
    target.mIvShowOrGone6 = Utils.findRequiredViewAsType(source, R.id.iv_show_or_gone6, "field 'mIvShowOrGone6'", ImageView.class);
    target.mIvShowOrGone7 = Utils.findRequiredViewAsType(source, R.id.iv_show_or_gone7, "field 'mIvShowOrGone7'", ImageView.class);
    target.mIvShowOrGone8 = Utils.findRequiredViewAsType(source, R.id.iv_show_or_gone8, "field 'mIvShowOrGone8'", ImageView.class);
    target.mIvShowOrGone9 = Utils.findRequiredViewAsType(source, R.id.iv_show_or_gone9, "field 'mIvShowOrGone9'", ImageView.class);
    target.mIvShowOrGone10 = Utils.findRequiredViewAsType(source, R.id.iv_show_or_gone10, "field 'mIvShowOrGone10'", ImageView.class);
    target.mIvShowOrGone11 = Utils.findRequiredViewAsType(source, R.id.iv_show_or_gone11, "field 'mIvShowOrGone11'", ImageView.class);
    target.mIvShowOrGone12 = Utils.findRequiredViewAsType(source, R.id.iv_show_or_gone12, "field 'mIvShowOrGone12'", ImageView.class);
    // Plain findRequiredView is enough for click targets, since setOnClickListener exists on every
    // View. The quoted text names onClick in the failure message.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener ignores further clicks on bound views until the re-enable it posts
    // to the main thread has run. A fast double tap therefore cannot open and shut a section at
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so onClick can branch on its id.
        target.onClick(p0);
      }
    });
    // From here, each section registers its show-or-gone view and then its row, and both forward
    // to the same onClick case.
    view = Utils.findRequiredView(source, R.id.llt_show_or_gone1, "method 'onClick'");
    showOrGone1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Example: a tap on llt1 reaches doClick, which calls target.onClick with that view. Its id
    // selects the section 1 case, which flips isLlt11Expanded.
    view = Utils.findRequiredView(source, R.id.llt1, "method 'onClick'");
    llt1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_show_or_gone2, "method 'onClick'");
    showOrGone2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt2, "method 'onClick'");
    llt2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_show_or_gone3, "method 'onClick'");
    showOrGone3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt3, "method 'onClick'");
    llt3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_show_or_gone4, "method 'onClick'");
    showOrGone4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt4, "method 'onClick'");
    llt4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_show_or_gone5, "method 'onClick'");
    showOrGone5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt5, "method 'onClick'");
    llt5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_show_or_gone6, "method 'onClick'");
    showOrGone6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt6, "method 'onClick'");
    llt6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_show_or_gone7, "method 'onClick'");
    showOrGone7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt7, "method 'onClick'");
    llt7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_show_or_gone8, "method 'onClick'");
    showOrGone8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt8, "method 'onClick'");
    llt8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_show_or_gone9, "method 'onClick'");
    showOrGone9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt9, "method 'onClick'");
    llt9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_show_or_gone10, "method 'onClick'");
    showOrGone10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt10, "method 'onClick'");
    llt10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_show_or_gone11, "method 'onClick'");
    showOrGone11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llt10_1 is the row for section 11, matching its case in onClick.
    view = Utils.findRequiredView(source, R.id.llt10_1, "method 'onClick'");
    llt10_1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_show_or_gone12, "method 'onClick'");
    showOrGone12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last registered view. After this, the activity's onClick can receive clicks from all 25
    // ids.
    view = Utils.findRequiredView(source, R.id.llt10_2, "method 'onClick'");
    llt10_2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Undoes the constructor in three steps: it releases the activity reference, clears the
   * activity's fields, then detaches and forgets each clickable view.
   */
  @Override
  @CallSuper
  public void unbind() {
    HelpCenterActivity target = this.target;
    // Bindings can be cleared only once; a repeat call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes, so this binding stops holding the activity even while the
    // rest of the method runs.
    this.target = null;

    // From here on, activity code that reads these fields, such as onClick or initTitle, must not
    // run, because they are null.
    target.mTvTitle = null;
    target.mLlt11 = null;
    target.mLlt12 = null;
    target.mLlt13 = null;
    target.mLlt14 = null;
    target.mLlt15 = null;
    target.mLlt16 = null;
    target.mLlt17 = null;
    target.mLlt18 = null;
    target.mLlt19 = null;
    target.mLlt110 = null;
    target.mLlt111 = null;
    target.mLlt112 = null;
    target.mIvShowOrGone = null;
    target.mIvShowOrGone2 = null;
    target.mIvShowOrGone3 = null;
    target.mIvShowOrGone4 = null;
    target.mIvShowOrGone5 = null;
    target.mIvShowOrGone6 = null;
    target.mIvShowOrGone7 = null;
    target.mIvShowOrGone8 = null;
    target.mIvShowOrGone9 = null;
    target.mIvShowOrGone10 = null;
    target.mIvShowOrGone11 = null;
    target.mIvShowOrGone12 = null;

    // Removing each listener drops the listener's reference to the target, so views that outlive
    // the binding cannot call back into the activity.
    backView.setOnClickListener(null);
    backView = null;
    showOrGone1View.setOnClickListener(null);
    showOrGone1View = null;
    llt1View.setOnClickListener(null);
    llt1View = null;
    showOrGone2View.setOnClickListener(null);
    showOrGone2View = null;
    llt2View.setOnClickListener(null);
    llt2View = null;
    showOrGone3View.setOnClickListener(null);
    showOrGone3View = null;
    llt3View.setOnClickListener(null);
    llt3View = null;
    showOrGone4View.setOnClickListener(null);
    showOrGone4View = null;
    llt4View.setOnClickListener(null);
    llt4View = null;
    showOrGone5View.setOnClickListener(null);
    showOrGone5View = null;
    llt5View.setOnClickListener(null);
    llt5View = null;
    showOrGone6View.setOnClickListener(null);
    showOrGone6View = null;
    llt6View.setOnClickListener(null);
    llt6View = null;
    showOrGone7View.setOnClickListener(null);
    showOrGone7View = null;
    llt7View.setOnClickListener(null);
    llt7View = null;
    showOrGone8View.setOnClickListener(null);
    showOrGone8View = null;
    llt8View.setOnClickListener(null);
    llt8View = null;
    showOrGone9View.setOnClickListener(null);
    showOrGone9View = null;
    llt9View.setOnClickListener(null);
    llt9View = null;
    showOrGone10View.setOnClickListener(null);
    showOrGone10View = null;
    llt10View.setOnClickListener(null);
    llt10View = null;
    showOrGone11View.setOnClickListener(null);
    showOrGone11View = null;
    llt10_1View.setOnClickListener(null);
    llt10_1View = null;
    showOrGone12View.setOnClickListener(null);
    showOrGone12View = null;
    // The final pair; every stored view field is now null and the binding references nothing.
    llt10_2View.setOnClickListener(null);
    llt10_2View = null;
  }
}
