/*
 * Emoji pictures in the room chat: an address of an animated picture (gif or webp) is an emoji,
 * shown as a small square; loadEmoji shows it.
 */
package chatstyle

import android.widget.ImageView
import image.ImageLoader

object EmojiChecker {
    @JvmStatic
    fun isEmoji(url: String?): Boolean {
        val path = url?.substringBefore('?')?.lowercase() ?: return false
        return path.endsWith(".gif") || path.endsWith(".webp")
    }

    @JvmStatic
    fun loadEmoji(view: ImageView, url: String?) {
        ImageLoader.load(view, url, false)
    }
}
