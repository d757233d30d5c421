/*
 * Shows the product screen: a window without a title bar, using the app's status bar style and the
 * product layout, with no further behaviour.
 */
package com.tallavio.bighealth.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

import com.tallavio.bighealth.R;
import com.tallavio.bighealth.util.StatusBarUtil;

/**
 * 商品
 */
public class ProductActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        StatusBarUtil.applyStatusBarStyle(this);
        setContentView(R.layout.activity_product);
    }
}
