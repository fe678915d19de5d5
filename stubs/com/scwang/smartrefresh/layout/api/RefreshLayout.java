/* Stand-in for SmartRefreshLayout 1.x (not served by any registry): the refresh container as headers see it. */
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

public interface RefreshLayout {
    ViewGroup getLayout();
}
