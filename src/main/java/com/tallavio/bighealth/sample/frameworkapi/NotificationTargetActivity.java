/*
 * Shows the notification target layout, binds its views with ButterKnife, and closes itself when
 * the bound text view is clicked.
 */
package com.tallavio.bighealth.sample.frameworkapi;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallavio.bighealth.R;
import com.tallavio.framework.architecture.BaseActivity;

public class NotificationTargetActivity extends BaseActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_notification_target);
    // Binding must follow setContentView so the views it looks up already exist.
    ButterKnife.bind(this);
  }

  @OnClick
  public void onTextViewClick(View v) {
    finish();
  }
}
