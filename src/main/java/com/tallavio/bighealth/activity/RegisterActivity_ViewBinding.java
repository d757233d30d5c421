/*
 * Connects a RegisterActivity to the views of its inflated layout. The constructor looks up each
 * view by id and stores typed references in the activity's fields. It also gives seven views a
 * click listener, and every one of those listeners calls the activity's single onClick with the
 * tapped view. Those seven views are kept here so unbind can later remove their listeners. unbind
 * must follow the constructor and may run only once, because it clears the target and throws on a
 * second call.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views and the clicks; unbind sets it to null, which is how a second
   * call is detected.
   */
  private RegisterActivity target;

  /**
   * Each of these seven view fields is kept only so unbind can remove that view's click listener.
   */
  private View viewGetVerificationCode;

  private View viewImmediatelyLogin;

  private View viewBack;

  private View viewRegister;

  private View viewAgreement;

  private View viewPrivacyPolicy;

  private View viewUserRegistrationProtocol;

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is missing from the layout or the
    // view has another type, so a layout change that drops a view fails here rather than at first
    // use.
    target.mCetAccountNumbers = Utils.findRequiredViewAsType(source, R.id.cet_account_numbers, "field 'mCetAccountNumbers'", ClearEditText.class);
    target.mCetVerificationCode = Utils.findRequiredViewAsType(source, R.id.cet_verification_code, "field 'mCetVerificationCode'", EditText.class);
    // This view is both stored on the activity and made clickable, so one lookup serves both and
    // the typed cast is done as a separate step; the quoted text is used only in the failure
    // message.
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'mTvGetVerificationCode' and method 'onClick'");
    target.mTvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'mTvGetVerificationCode'", TextView.class);
    viewGetVerificationCode = view;
    // Clicks go through a debouncing listener before reaching onClick; since all seven views call
    // the same method, onClick must tell them apart by the view it is given.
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
    target.mCetUsername = Utils.findRequiredViewAsType(source, R.id.cet_username, "field 'mCetUsername'", ClearEditText.class);
    // The back, register, agreement, privacy and protocol views have no field on the activity;
    // they are looked up only to receive clicks.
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
    view = Utils.findRequiredView(source, R.id.tv_user_registration_protocol, "method 'onClick'");
    viewUserRegistrationProtocol = view;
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
    RegisterActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCetAccountNumbers = null;
    target.mCetVerificationCode = null;
    target.mTvGetVerificationCode = null;
    target.mTvImmediatelyLogin = null;
    target.mCbAgreement = null;
    target.mCetUsername = null;

    // Each anonymous listener captured target, so clearing the listeners removes the path from the
    // views back to the activity.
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
    viewUserRegistrationProtocol.setOnClickListener(null);
    viewUserRegistrationProtocol = null;
  }
}
