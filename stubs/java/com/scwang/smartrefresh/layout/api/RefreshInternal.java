// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry here serves.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * What a header or footer gives its layout: its view and a way to take the layout's colours.
 */
public interface RefreshInternal {
    @NonNull
    View getView();

    void setPrimaryColors(@ColorInt int... colors);
}
