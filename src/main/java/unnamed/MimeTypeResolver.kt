/*
 * The MIME type of an effect video, read from the file's own track (a local file, an asset) or
 * told by the address's extension (a remote url), and whether a hardware decoder of the device
 * plays that type.
 */
package unnamed

import android.content.Context
import android.media.MediaCodecList
import android.media.MediaExtractor
import android.media.MediaFormat
import android.os.Build
import android.webkit.MimeTypeMap

object MimeTypeResolver {

    @JvmStatic
    fun getFileMimeType(path: String?): String? {
        if (path.isNullOrEmpty()) return null
        return trackMimeType { it.setDataSource(path) } ?: getUrlMimeType(path)
    }

    @JvmStatic
    fun getUrlMimeType(url: String?): String? {
        if (url.isNullOrEmpty()) return null
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension?.lowercase())
    }

    @JvmStatic
    fun getAssetsMimeType(context: Context, assetsName: String?): String? {
        if (assetsName.isNullOrEmpty()) return null
        return trackMimeType { extractor ->
            context.assets.openFd(assetsName).use { extractor.setDataSource(it.fileDescriptor, it.startOffset, it.length) }
        } ?: getUrlMimeType(assetsName)
    }

    /** Whether a hardware decoder plays the type; an unknown type counts as played. */
    @JvmStatic
    fun isHwDecoderSupported(mimeType: String?): Boolean {
        if (mimeType.isNullOrEmpty() || !mimeType.startsWith("video/")) return true
        return MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos.any { info ->
            !info.isEncoder && info.supportedTypes.any { it.equals(mimeType, ignoreCase = true) } &&
                (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || info.isHardwareAccelerated)
        }
    }

    /** The MIME type of the source's first video track, or null when it has none or can't be read. */
    private fun trackMimeType(open: (MediaExtractor) -> Unit): String? {
        val extractor = MediaExtractor()
        return try {
            open(extractor)
            (0 until extractor.trackCount)
                .mapNotNull { extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME) }
                .firstOrNull { it.startsWith("video/") }
        } catch (e: Exception) {
            null
        } finally {
            extractor.release()
        }
    }
}
