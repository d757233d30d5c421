// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry here serves.
package com.scwang.smartrefresh.layout.api;

/** The view shown while more items load. */
public interface RefreshFooter extends RefreshInternal {
}
