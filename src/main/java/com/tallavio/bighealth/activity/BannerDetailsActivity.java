/*
 * Detail page that shows the HTML passed in the content extra. After binding views, it posts a
 * task delayed by 500 ms. That task renders the HTML with an HtmlImageGetter for images and makes
 * links tappable. With no content extra the body stays empty, and the header always shows a fixed
 * title.
 */
package com.tallavio.bighealth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tallavio.bighealth.R;
import com.tallavio.bighealth.network.ApiClient;
import com.tallavio.bighealth.util.HtmlImageGetter;
import com.tallavio.bighealth.util.StatusBarUtil;

/**
 *  功能描述:  banner 详情页
 *
 */

public class BannerDetailsActivity extends AppCompatActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.sv_content)
    NestedScrollView mSvContent;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    private ApiClient api;
    private String title;
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        StatusBarUtil.setStatusBarColor(this,getResources().getColor(R.color.main_color));
        setContentView(R.layout.activity_banner_details);
        ButterKnife.bind(this);
        setupViews();
    }


    private void setupViews() {
        Intent intent = getIntent();
        title=intent.getStringExtra("title");
        content=intent.getStringExtra("content");

        mTvTitle.setText("详情");
        api = new ApiClient(this);
        // A missing content extra skips rendering entirely, leaving tv_content as the layout
        // defines it.
        if (content!= null){
            // The Handler is created on the main thread, so the delayed task also runs there and
            // may change the TextView.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The getter receives the target TextView along with the activity.
                    HtmlImageGetter imageGetter = new HtmlImageGetter(mTvContent, BannerDetailsActivity.this);
                    mTvContent.setText(Html.fromHtml(content, imageGetter,null));
                    mTvContent.setClickable(true);
                    // LinkMovementMethod lets links in the rendered HTML respond to taps.
                    mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }, 500);
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
