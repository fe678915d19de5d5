/* Stand-in for the forked SVGAPlayer library (not served by any registry): only what the app calls. */
package com.opensource.svgaplayer

import com.opensource.svgaplayer.trace.DefaultTrace
import com.opensource.svgaplayer.trace.ISvgaTrace

object SVGAModule {
    /** Player settings: whether parse results are traced, and the tracer they go to. */
    class Config {
        @Volatile var isTrace: Boolean = false
        @Volatile var trace: ISvgaTrace = DefaultTrace()
    }

    @JvmStatic
    val config = Config()
}
