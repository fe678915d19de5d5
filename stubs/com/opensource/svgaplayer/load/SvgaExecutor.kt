/* Stand-in for the forked SVGAPlayer library (not served by any registry): only what the app calls. */
package com.opensource.svgaplayer.load

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object SvgaExecutor {
    /** A single background thread for the player's bookkeeping. */
    @JvmStatic
    fun newExecutor(): ExecutorService = Executors.newSingleThreadExecutor()
}
