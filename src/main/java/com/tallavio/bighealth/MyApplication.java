package com.tallavio.bighealth;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.tallavio.framework.QDFApplication;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.b_2;
import com.scwang.smartrefresh.layout.a.d;
import com.scwang.smartrefresh.layout.a.f;
import com.scwang.smartrefresh.layout.a.g;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.tencent.smtt.sdk.QbSdk;

public class MyApplication extends QDFApplication {

    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new b_2() {
            @NonNull
            @Override
            public f a(@NonNull Context context, @NonNull j layout) {
                layout.c(R.color.main_color, android.R.color.white);
                return new BallPulseFooter(context);
            }
        });

        // 设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new d() {
            @Override
            public @NonNull
            g a(@NonNull Context context, @NonNull j layout) {
                layout.c(R.color.main_color, android.R.color.white);//全局设置主题颜色
                return new WaterDropHeader(context);
            }
        });

        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean isX5Core) {
                Log.d("gfdgfsdg"," onViewInitFinished is "+isX5Core);
            }
            @Override
            public void onCoreInitFinished() {
            }
        } ;
        QbSdk.initX5Environment(getApplicationContext(), cb);


        // 的Context重载判断是否处于分析进程，否则安装
        if (!com.b.a.a_2.a((Context) this)) {
            com.b.a.a_2.a(this);
        }
    }

}
