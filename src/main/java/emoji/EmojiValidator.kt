/*
 * Tells whether a typed text is one of the custom (GIF) emojis the panel loaded, by its key.
 */
package emoji

import com.daltavia.ui.emoji.bean.EmojiCustom

object EmojiValidator {
    /** The custom emoji whose key the text is, when it has a GIF; null for any other text. */
    @JvmStatic
    fun parseCustom(content: String?): EmojiCustom? {
        val key = content?.trim()?.takeIf { it.isNotEmpty() } ?: return null
        return EmojiCache.getEmojiMap()[key]?.takeIf { !it.gif.isNullOrEmpty() }
    }
}
