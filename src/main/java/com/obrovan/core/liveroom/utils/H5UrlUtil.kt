/*
 * Builds a live-room web page's address: the page's url with the room's context (H5ArgumentBean)
 * added to its query; keys the url already carries keep their value. No url gives null.
 */
package com.obrovan.core.liveroom.utils

import android.net.Uri
import com.obrovan.core.liveroom.utils.bean.H5ArgumentBean

object H5UrlUtil {
    @JvmStatic
    fun buildUrl(url: String?, argument: H5ArgumentBean): String? {
        if (url.isNullOrEmpty()) return null
        val uri = Uri.parse(url)
        val builder = uri.buildUpon()
        argument.toParams().forEach { (key, value) ->
            if (uri.getQueryParameter(key) == null) builder.appendQueryParameter(key, value)
        }
        return builder.build().toString()
    }
}
