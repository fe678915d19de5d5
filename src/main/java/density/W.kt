/*
 * Sizes given on the 375-wide design scaled to this screen's width: 24.w in whole pixels, .5.w for
 * fractional widths such as strokes.
 */
@file:JvmName("W")

package density

import android.content.res.Resources

private const val DESIGN_WIDTH = 375f

val Int.w: Int
    get() = Math.round(this * Resources.getSystem().displayMetrics.widthPixels / DESIGN_WIDTH)

val Double.w: Float
    get() = (this * Resources.getSystem().displayMetrics.widthPixels / DESIGN_WIDTH).toFloat()
