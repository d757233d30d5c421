/*
 * About-us screen: drops the window title bar, colours the status bar, binds views, sets a fixed
 * title and closes when the back icon is tapped.
 */
package com.tallavio.bighealth.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallavio.bighealth.R;
import com.tallavio.bighealth.util.StatusBarUtil;

public class AboutUsActivity extends AppCompatActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android throws if a window feature is requested
        // after content is added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.main_color));
        setContentView(R.layout.activity_about_us);
        // Must follow setContentView so that tv_title exists; mTvTitle stays null until this call.
        ButterKnife.bind(this);
        setupTitle();
    }

    /**
     * 设置标题
     */
    private void setupTitle() {
        mTvTitle.setText("关于我们");
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
