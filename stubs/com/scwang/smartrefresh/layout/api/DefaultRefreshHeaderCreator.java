/* Stand-in for SmartRefreshLayout 1.x (not served by any registry): makes the header of a layout that sets none. */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
