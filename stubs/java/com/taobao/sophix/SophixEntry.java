// Stand-in for Alibaba Sophix (com.taobao.sophix), a hot-fix service no registry here serves.
package com.taobao.sophix;

import android.app.Application;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Put on a class nested in the SophixApplication subclass; names the app's own Application, which
 * SophixApplication creates and starts.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SophixEntry {
    Class<? extends Application> value();
}
