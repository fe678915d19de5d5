/*
 * Route "/feature/nine_patch_drawable" (room chat bubbles and medals): the drawable of the bubble
 * image at the "url" parameter, from the chat bubbles' download folder (BubbleDrawableLoader); an
 * image not downloaded yet is fetched there and answers null until it is.
 */
package com.obrovan.base.router.apt.consumers

import app.configuration.DownloadUtil
import com.daltavia.ui.message.detail.adapter.BubbleDrawableLoader
import router.RouteConsumer
import router.RouteRequest
import java.io.File

class AppRoutesGetNineImageDrawableConsumer : RouteConsumer {

    override val path: String = "/feature/nine_patch_drawable"

    override fun consume(request: RouteRequest): Any? {
        val url = request.getString("url")
        if (url.isNullOrEmpty()) return null
        // Stored as the chat bubbles are (BubbleManager): the URL itself names the file.
        val drawable = BubbleDrawableLoader.loadDrawable(File(DownloadUtil.BUBBLE_PATH + url + "." + DownloadUtil.fileTypePng))
        if (drawable == null) {
            DownloadUtil.downloadFile(url, DownloadUtil.bubblePath, url, DownloadUtil.fileTypePng, DownloadUtil.fileTypePng, null)
        }
        return drawable
    }
}
