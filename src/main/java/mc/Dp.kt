/*
 * dp → px with the system display density.
 */
package mc

import android.content.res.Resources

fun dp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
