/* Stand-in for SmartRefreshLayout 1.x (not served by any registry): makes the footer of a layout that sets none. */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
