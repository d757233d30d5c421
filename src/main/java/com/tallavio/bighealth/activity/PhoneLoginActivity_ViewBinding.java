/*
 * Connects PhoneLoginActivity to its layout. The constructor looks up each bound view by ID,
 * stores it in the activity's fields and routes clicks on six views to the activity's onClick
 * through debouncing listeners. The clickable views are also kept here so unbind can remove their
 * listeners. unbind clears both the activity's fields and those listeners and may run only once.
 */
package com.tallavio.bighealth.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallavio.bighealth.R;
import com.tallavio.bighealth.view.ClearEditText;

public class PhoneLoginActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check at the start of unbind relies on this.
   */
  private PhoneLoginActivity target;

  private View viewGetVerificationCode;

  private View viewImmediatelyLogin;

  private View viewBack;

  private View viewPrivacyPolicy;

  private View viewRegister;

  private View viewAgreement;

  @UiThread
  public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing from source or the view has another type;
    // the quoted text names the field in that error.
    target.mCetAccountNumbers = Utils.findRequiredViewAsType(source, R.id.cet_account_numbers, "field 'mCetAccountNumbers'", ClearEditText.class);
    target.mCetVerificationCode = Utils.findRequiredViewAsType(source, R.id.cet_verification_code, "field 'mCetVerificationCode'", EditText.class);
    // For a view that is both a field and a click target, one lookup is followed by a cast, so the
    // same view serves both roles.
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'mTvGetVerificationCode' and method 'onClick'");
    target.mTvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'mTvGetVerificationCode'", TextView.class);
    viewGetVerificationCode = view;
    // DebouncingOnClickListener ignores a click that follows another before the main thread has
    // handled the first, so quick repeated taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_immediately_login, "field 'mTvImmediatelyLogin' and method 'onClick'");
    target.mTvImmediatelyLogin = Utils.castView(view, R.id.tv_immediately_login, "field 'mTvImmediatelyLogin'", TextView.class);
    viewImmediatelyLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'mCbAgreement'", CheckBox.class);
    // The back, register, agreement and privacy views are click targets only and have no field in
    // the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
    viewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onClick'");
    viewPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneLoginActivity target = this.target;
    // A second unbind throws instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCetAccountNumbers = null;
    target.mCetVerificationCode = null;
    target.mTvGetVerificationCode = null;
    target.mTvImmediatelyLogin = null;
    target.mCbAgreement = null;

    // Clearing each listener drops the view's reference to the activity through that listener.
    viewGetVerificationCode.setOnClickListener(null);
    viewGetVerificationCode = null;
    viewImmediatelyLogin.setOnClickListener(null);
    viewImmediatelyLogin = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
    viewPrivacyPolicy.setOnClickListener(null);
    viewPrivacyPolicy = null;
  }
}
