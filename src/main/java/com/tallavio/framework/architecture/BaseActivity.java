package com.tallavio.framework.architecture;

import android.support.v7.app.AppCompatActivity;

/**
 * Activity 基类
 */
public abstract class BaseActivity extends AppCompatActivity {
}
