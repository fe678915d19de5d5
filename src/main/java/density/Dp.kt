/*
 * dp to pixels with the screen's density: 16.dp for sizes in whole pixels, 16f.dp for radii.
 */
@file:JvmName("Dp")

package density

import android.content.res.Resources

val Int.dp: Int
    get() = Math.round(this * Resources.getSystem().displayMetrics.density)

val Float.dp: Float
    get() = this * Resources.getSystem().displayMetrics.density

/** dp to whole pixels, as the room overlays call it (JVM name apart from Int.dp's getter). */
@JvmName("dpOf")
fun getDp(value: Int): Int = value.dp

/** The same pixels as Int.dp, in the call form the conversation rows use (8.dp()). */
fun Int.dp(): Int = dp
