/* Stand-in for the forked SVGAPlayer library (not served by any registry): loads an SVGA file from
 * the assets, a stream or a URL on a background thread and hands the movie to the callback on the
 * main thread (onError with the failure's text when it can't be read). */
package com.opensource.svgaplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.opensource.svgaplayer.load.SvgaExecutor
import java.io.InputStream
import java.net.URL

class SVGAParser(context: Context) {
    private val context = context.applicationContext ?: context

    interface ParseCompletion {
        fun onComplete(videoItem: SVGAVideoEntity)
        fun onError(exception: String) {}
    }

    fun parse(assetsName: String, callback: ParseCompletion?) = decodeFromAssets(assetsName, callback)

    fun decodeFromAssets(name: String, callback: ParseCompletion?) = decode(callback) { context.assets.open(name) }

    fun decodeFromInputStream(inputStream: InputStream, cacheKey: String, callback: ParseCompletion?, closeInputStream: Boolean = false) =
        decode(callback) { inputStream }

    fun decodeFromURL(url: URL, callback: ParseCompletion?) = decode(callback) { url.openStream() }

    private fun decode(callback: ParseCompletion?, open: () -> InputStream) {
        executor.execute {
            val result = runCatching { SVGAVideoEntity(open().use { it.readBytes() }) }
            main.post {
                result.fold({ callback?.onComplete(it) }, { callback?.onError(it.toString()) })
            }
        }
    }

    companion object {
        private val executor = SvgaExecutor.newExecutor()
        private val main = Handler(Looper.getMainLooper())
    }
}
