// Stand-in for SmartRefreshLayout 1.x's WaterDropHeader (com.scwang.smartrefresh.header), which no
// registry here serves.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * The header of the stand-in layout. The layout hands the pull gesture and its indicator to
 * SwipeRefreshLayout, whose disc is drawn in the layout's primary colours, so this view is made
 * and kept, but not shown.
 */
public class WaterDropHeader extends View implements RefreshHeader {
    public WaterDropHeader(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        // The layout paints its SwipeRefreshLayout disc in these colours itself.
    }
}
