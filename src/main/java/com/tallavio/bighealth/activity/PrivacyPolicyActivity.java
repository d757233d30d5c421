/*
 * Shows a web page under a title bar; the caller passes the title and URL as the title and url
 * extras, and the page loads as the screen is created. Both the on-screen back arrow and the
 * system back key step back through the page history first and leave the screen only when there is
 * none.
 */
package com.tallavio.bighealth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallavio.bighealth.R;
import com.tallavio.bighealth.util.StatusBarUtil;

public class PrivacyPolicyActivity extends AppCompatActivity {
    private WebView webView;
    private ImageView backButton;
    private String title;
    private String url;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or the framework throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.main_color));
        setContentView(R.layout.activity_privacy_policy);
        webView=findViewById(R.id.web);
        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });

        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
        titleView = findViewById(R.id.tv_title);
        titleView.setText(title);
        setupWebView();
    }

    private void setupWebView() {
        WebSettings settings = webView.getSettings();
        // Wide viewport with overview mode lays the page out at its declared width and zooms out
        // to fit it on screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
        // Setting any WebViewClient keeps link taps inside this WebView; the super call returns
        // false, so the view loads them itself.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });

        // The progress callback is empty, so no loading indicator is shown.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Same rule as the back arrow: page history first, then the default back behaviour.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
