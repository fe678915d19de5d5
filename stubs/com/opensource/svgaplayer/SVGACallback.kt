/* Stand-in for the forked SVGAPlayer library (not served by any registry): the playback listener. */
package com.opensource.svgaplayer

interface SVGACallback {
    fun onPause()
    fun onFinished()
    fun onRepeat()
    fun onStep(frame: Int, percentage: Double)
}
