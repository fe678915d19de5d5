/*
 * Addresses of remote pictures in a given size: the image server (OSS) scales a picture when its
 * address asks for it (x-oss-process=image/resize,w_W,h_H).
 */
package image

object ImageUrlUtils {

    @JvmStatic
    fun resize(url: String?, width: Int, height: Int): String? {
        if (url.isNullOrEmpty() || url.contains("x-oss-process=")) return url
        val separator = if (url.contains('?')) '&' else '?'
        return "$url${separator}x-oss-process=image/resize,w_$width,h_$height"
    }
}
