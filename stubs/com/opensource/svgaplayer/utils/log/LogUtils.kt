/* Stand-in for the forked SVGAPlayer library (not served by any registry): only what the app calls. */
package com.opensource.svgaplayer.utils.log

import android.util.Log

object LogUtils {
    @JvmStatic fun info(tag: String, msg: String) { Log.i(tag, msg) }
    @JvmStatic fun error(tag: String, msg: String) { Log.e(tag, msg) }
}
