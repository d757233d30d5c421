package com.tallavio.framework.architecture;

/**
 * 启动页 Activity 基类
 */
public abstract class BaseSplashActivity extends BaseActivity {
}
