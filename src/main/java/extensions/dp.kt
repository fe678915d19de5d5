/*
 * Density-independent pixels to pixels.
 */
package extensions

import android.content.res.Resources

fun Float.dp(): Float = this * Resources.getSystem().displayMetrics.density
