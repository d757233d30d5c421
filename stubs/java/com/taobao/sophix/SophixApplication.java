// Stand-in for Alibaba Sophix (com.taobao.sophix), a hot-fix service no registry here serves.
package com.taobao.sophix;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;

/**
 * The manifest's Application. Like the real one, it creates the app's own Application, named by
 * the {@link SophixEntry} on a class nested in the subclass, attaches it to this one's base
 * context in attachBaseContext and runs its onCreate from onCreate.
 * <p>
 * This object stays the application the system knows: getApplicationContext() returns it and
 * activities report their lifecycle to it alone. So it passes each activity lifecycle event on to
 * the callbacks registered on the app's own Application as well.
 */
public class SophixApplication extends Application {
    private static final String TAG = "SophixApplication";

    private Application realApplication;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        realApplication = createRealApplication();
        try {
            Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            attach.setAccessible(true);
            attach.invoke(realApplication, base);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot attach " + realApplication, e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        forwardActivityLifecycle(realApplication);
        realApplication.onCreate();
    }

    private Application createRealApplication() {
        for (Class<?> nested : getClass().getDeclaredClasses()) {
            SophixEntry entry = nested.getAnnotation(SophixEntry.class);
            if (entry != null) {
                try {
                    return entry.value().getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot create " + entry.value(), e);
                }
            }
        }
        throw new IllegalStateException(getClass() + " has no nested class with @SophixEntry");
    }

    private void forwardActivityLifecycle(final Application app) {
        final List<?> callbacks;
        try {
            Field field = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
            field.setAccessible(true);
            callbacks = (List<?>) field.get(app);
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.w(TAG, "activity lifecycle callbacks of " + app + " get no events", e);
            return;
        }
        registerActivityLifecycleCallbacks((ActivityLifecycleCallbacks) Proxy.newProxyInstance(
                ActivityLifecycleCallbacks.class.getClassLoader(),
                new Class<?>[]{ActivityLifecycleCallbacks.class},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        switch (method.getName()) {
                            case "equals":
                                return proxy == args[0];
                            case "hashCode":
                                return System.identityHashCode(proxy);
                            default:
                                return "activity lifecycle forwarder to " + app;
                        }
                    }
                    Object[] snapshot;
                    synchronized (callbacks) {
                        snapshot = callbacks.toArray();
                    }
                    try {
                        for (Object callback : snapshot) {
                            method.invoke(callback, args);
                        }
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    return null;
                }));
    }
}
