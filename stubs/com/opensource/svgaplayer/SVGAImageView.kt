/* Stand-in for the forked SVGAPlayer library (not served by any registry): the view that plays a
 * movie. It keeps the playing state; stopping tells the callback the movie finished and, when
 * clearsAfterStop is set, drops the drawable. */
package com.opensource.svgaplayer

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

open class SVGAImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ImageView(context, attrs) {
    var loops = 0
    var clearsAfterStop = false
    var callback: SVGACallback? = null
    var isAnimating = false
        private set

    fun startAnimation() {
        isAnimating = drawable is SVGADrawable
    }

    fun stopAnimation() {
        if (!isAnimating) return
        isAnimating = false
        if (clearsAfterStop) setImageDrawable(null)
        callback?.onFinished()
    }
}
