/* Stand-in for SmartRefreshLayout 1.x (not served by any registry): the container's handle given to a header on attach. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
    RefreshLayout getRefreshLayout();
}
