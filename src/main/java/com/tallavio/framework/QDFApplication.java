/*
 * Gives framework code static access to the running Application and to the Activity most recently
 * resumed. onCreate chooses the host Application, stores it, and registers one shared lifecycle
 * callback on it. From then on, every resume replaces a weak reference to the top Activity, and
 * destroying that same Activity clears it. getTopActivity therefore yields null before the first
 * resume, after the tracked Activity is destroyed, or once it has been garbage collected. Both
 * static fields are volatile, so a read on any thread sees the latest write from the main thread.
 */
package com.tallavio.framework;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * 框架的 Application 基类：提供当前 Application，并记录位于前台的 Activity。
 * <p>
 * 在热修复的启动方式下，清单里的 Application 是一个壳，它创建本类的子类、接上 base context
 * 并调用其 onCreate；系统只认那个壳（getApplicationContext() 返回它，Activity 的生命周期分发给它）。
 * 所以回调注册在 getApplicationContext() 所返回的 Application 上（普通启动时就是本对象）。
 */
public class QDFApplication extends Application {

    /**
     * Null until onCreate runs; callers such as DisplayUtils dereference it without a check.
     */
    private static volatile Application currentApplication;

    /**
     * Holds the Activity weakly, so tracking never keeps a finished Activity in memory.
     */
    private static volatile WeakReference<Activity> topActivity;

    /**
     * Keeps no state apart from the topActivity field it writes, so one static instance serves
     * whichever host it is registered on.
     */
    private static final ActivityLifecycleCallbacks TOP_ACTIVITY_TRACKER = new ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            topActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Compares with the current top only: if another Activity was resumed meanwhile,
            // destroying an older one leaves the reference alone. Example: A resumed, B resumed, A
            // destroyed keeps B.
            if (getTopActivity() == activity) {
                topActivity = null;
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Drops any Activity recorded before this onCreate, so tracking starts empty.
        topActivity = null;
        // Without a base context, getApplicationContext() would throw; then this object is used.
        Application host = this;
        if (getBaseContext() != null && getApplicationContext() instanceof Application) {
            host = (Application) getApplicationContext();
        }
        currentApplication = host;
        host.registerActivityLifecycleCallbacks(TOP_ACTIVITY_TRACKER);
    }

    /**
     * 当前的 Application（热修复壳启动时为系统创建的那个，它持有完整的 Context）
     *
     * @return Application；onCreate 之前为 null
     */
    public static Application getCurrentApplication() {
        return currentApplication;
    }

    /**
     * 最近一个回到前台且尚未销毁的 Activity
     *
     * @return Activity，没有时为 null
     */
    public static Activity getTopActivity() {
        // Reads the volatile field once, so the null test and get() act on the same reference even
        // if another thread replaces it in between.
        WeakReference<Activity> ref = topActivity;
        return ref == null ? null : ref.get();
    }
}
