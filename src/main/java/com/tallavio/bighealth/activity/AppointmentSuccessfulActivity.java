/*
 * Appointment confirmation screen. It shows a fixed title and a message built from the saved user
 * name. The back icon closes it, and the reservation record link opens ReservationRecordActivity
 * and then closes this screen.
 */
package com.tallavio.bighealth.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallavio.bighealth.R;
import com.tallavio.bighealth.prefs.PreferenceKeys;
import com.tallavio.bighealth.util.StatusBarUtil;

/**
 * 功能描述: 预约 成功页面
 */

public class AppointmentSuccessfulActivity extends AppCompatActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        StatusBarUtil.setStatusBarColor(this,getResources().getColor(R.color.main_color));
        setContentView(R.layout.activity_appointment_successful);
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        mTvTitle.setText("预约");
        // Reads the myHome file that PreferenceKeys.saveUserInfo writes.
        SharedPreferences preferences = getSharedPreferences(PreferenceKeys.myHomePrefs, Activity.MODE_PRIVATE);
        String userName=preferences.getString(PreferenceKeys.userName, null);
        // If no name was saved, userName is null and string concatenation shows the literal text
        // null.
        mTvContent.setText("尊敬的"+userName+"，您的健康顾问会在24小时内联系您，\n请保持电话通畅！");
    }

    @OnClick({R.id.iv_back, R.id.tv_reservation_record})
    public void onClick(View view) {
        // Both bound views share this handler, and the view id picks the action.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_reservation_record:
                Intent intent = new Intent();
                intent.setClass(AppointmentSuccessfulActivity.this, ReservationRecordActivity.class);
                startActivity(intent);
                // Closing after starting the record screen means going back from that screen skips
                // this page.
                finish();
                break;
        }
    }
}
