/*
 * Shows a splash layout for one second. A delayed Runnable then queues a message to the handler
 * and finishes the activity, and the handler checks a stored first-run flag to open the welcome
 * pages on the first launch or the main tab screen after that.
 */
package com.tallavio.bighealth.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;

import com.tallavio.bighealth.R;
import com.tallavio.bighealth.util.StatusBarUtil;
import com.tallavio.framework.architecture.BaseSplashActivity;

public class Splash2Activity extends BaseSplashActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
        StatusBarUtil.applyStatusBarStyle(this);
        setContentView(R.layout.activity_splash);
        // The delay is 1000 ms. sendMessage only queues the message, so finish runs before
        // handleMessage chooses the next screen.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Message msg = handler.obtainMessage();
                handler.sendMessage(msg);
                finish();
            }
        }, 1000);
    }
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // checkFirstRun clears the flag as it reads it, so it returns true only on the first
            // call after the "share" preferences lack "isFirstRun".
            boolean flag = checkFirstRun();
            if (flag) {
                Intent intent = new Intent(Splash2Activity.this, WelcomePageActivity.class);
                startActivity(intent);

            } else {
                Intent intent = new Intent(Splash2Activity.this, Main2Activity.class);
                startActivity(intent);

            }
            Splash2Activity.this.finish();

        }
    };


    /**
     * 检查是不是第一次运行
     */
    private boolean checkFirstRun() {

        SharedPreferences prefs = getSharedPreferences("share", Context.MODE_PRIVATE);
        boolean isFirstRun = prefs.getBoolean("isFirstRun", true);
        SharedPreferences.Editor editor = prefs.edit();

        if (isFirstRun) {
            editor.putBoolean("isFirstRun", false);
            // commit writes synchronously, so false is stored before the welcome screen starts,
            // and later launches go straight to Main2Activity.
            editor.commit();
            return true;
        } else {
            return false;
        }
    }

}
