// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry here serves.
package com.scwang.smartrefresh.layout.api;

/** The view shown while a pull refreshes. */
public interface RefreshHeader extends RefreshInternal {
}
