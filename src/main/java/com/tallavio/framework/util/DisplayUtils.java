/*
 * Reads the screen width in pixels from the current Application's display metrics.
 */
package com.tallavio.framework.util;

import com.tallavio.framework.QDFApplication;

/**
 * 屏幕显示相关工具类
 */
public class DisplayUtils {

    private DisplayUtils() {
    }

    /**
     * 屏幕宽度
     *
     * @return 宽度，单位 px
     */
    public static int getScreenWidth() {
        // Throws NullPointerException if called before QDFApplication.onCreate.
        return QDFApplication.getCurrentApplication().getResources().getDisplayMetrics().widthPixels;
    }
}
