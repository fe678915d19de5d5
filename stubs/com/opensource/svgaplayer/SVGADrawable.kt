/* Stand-in for the forked SVGAPlayer library (not served by any registry): the drawable of a movie.
 * No renderer stands behind it, so it draws nothing at the movie's size. */
package com.opensource.svgaplayer

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class SVGADrawable(val videoItem: SVGAVideoEntity) : Drawable() {
    override fun draw(canvas: Canvas) {}
    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSPARENT
    override fun getIntrinsicWidth(): Int = videoItem.videoSize.width.toInt()
    override fun getIntrinsicHeight(): Int = videoItem.videoSize.height.toInt()
}
