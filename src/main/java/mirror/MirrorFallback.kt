/*
 * Download mirrors: a failed download is retried with the same path on the next mirror host, in
 * order, until the mirrors run out. The mirror hosts are a setting.
 */
package mirror

import android.net.Uri

object MirrorFallback {

    /** Mirror hosts (with scheme), tried after the original host. */
    @Volatile
    var mirrors: List<String> = emptyList()

    /** One URL and which host of the list it is on: 0 = original, i = mirrors[i - 1]. */
    class MirrorSelection @JvmOverloads constructor(val originalUrl: String, val index: Int = 0) {
        fun current(): String {
            if (index == 0) return originalUrl
            val original = Uri.parse(originalUrl)
            val mirror = Uri.parse(mirrors[index - 1])
            return original.buildUpon().scheme(mirror.scheme).encodedAuthority(mirror.encodedAuthority).build().toString()
        }
    }

    /** The next mirror after [selection], or null when none is left. */
    @JvmStatic
    fun next(selection: MirrorSelection): MirrorSelection? =
        if (selection.index < mirrors.size) MirrorSelection(selection.originalUrl, selection.index + 1) else null
}
