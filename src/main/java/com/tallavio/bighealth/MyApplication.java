/*
 * Application subclass that sets up app-wide services when the process starts. After the parent
 * setup, it keeps the application context in a static field. It then registers the default header
 * and footer builders that every SmartRefreshLayout uses, and starts X5 web core initialization
 * with a callback that only logs. Last, it installs LeakCanary unless the process is LeakCanary's
 * own analyzer process.
 */
package com.tallavio.bighealth;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.tallavio.framework.QDFApplication;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.tencent.smtt.sdk.QbSdk;
import com.squareup.leakcanary.LeakCanary;

public class MyApplication extends QDFApplication {

    /**
     * Holds the application context, not an activity, so keeping it in a static field does not
     * keep any screen alive.
     */
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        // Registered during onCreate, so refresh layouts built later use this footer. Each call
        // sets that layout's primary colours and returns a new footer instance, so no two layouts
        // share a footer object.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.main_color, android.R.color.white);
                return new BallPulseFooter(context);
            }
        });

        // 设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public @NonNull
            RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.main_color, android.R.color.white);//全局设置主题颜色
                return new WaterDropHeader(context);
            }
        });

        // Only onViewInitFinished does anything, and it only logs whether the X5 core is in use;
        // onCoreInitFinished is left empty.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean isX5Core) {
                Log.d("MyApplication"," onViewInitFinished is "+isX5Core);
            }
            @Override
            public void onCoreInitFinished() {
            }
        } ;
        // Takes the application context; init results come back through cb rather than as a return
        // value.
        QbSdk.initX5Environment(getApplicationContext(), cb);


        // 的Context重载判断是否处于分析进程，否则安装
        if (!LeakCanary.isInAnalyzerProcess(this)) {
            LeakCanary.install(this);
        }
    }

}
