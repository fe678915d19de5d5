/*
 * Stand-in for the permission library's checker contract (not served by any registry): whether
 * every given permission is granted to the context.
 */
package com.yanzhenjie.permission.checker;

import android.content.Context;

public interface si {
    boolean s(Context context, String[] permissions);
}
