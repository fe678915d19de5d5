/*
 * dp to whole pixels with the screen's density, written as 14.dp.
 */
package utils

import android.content.res.Resources

val Int.dp: Int
    get() = Math.round(this * Resources.getSystem().displayMetrics.density)
