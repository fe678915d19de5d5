/*
 * Tells an image file's format from its first bytes (jpg, png, gif, webp); null when unknown.
 */
package media

import java.io.File

object FileFormatUtils {

    @JvmStatic
    fun getFormat(file: File?): String? {
        val head = runCatching { file?.inputStream()?.use { ByteArray(12).let { b -> b.copyOf(maxOf(0, it.read(b))) } } }.getOrNull() ?: return null
        fun at(i: Int) = if (i < head.size) head[i].toInt() and 0xff else -1
        return when {
            at(0) == 0xff && at(1) == 0xd8 -> "jpg"
            at(0) == 0x89 && at(1) == 'P'.code && at(2) == 'N'.code && at(3) == 'G'.code -> "png"
            at(0) == 'G'.code && at(1) == 'I'.code && at(2) == 'F'.code -> "gif"
            at(0) == 'R'.code && at(8) == 'W'.code && at(9) == 'E'.code && at(10) == 'B'.code -> "webp"
            else -> null
        }
    }
}
