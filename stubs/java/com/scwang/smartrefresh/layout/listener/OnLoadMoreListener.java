// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry here serves.
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    /** The list reached its end; call finishLoadMore() when the next items are in. */
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
