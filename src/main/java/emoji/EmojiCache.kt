/*
 * The custom emojis in memory: a map by key for lookups and the list last loaded.
 */
package emoji

import com.daltavia.ui.emoji.bean.EmojiCustom

object EmojiCache {
    private val emojiMap = HashMap<String?, EmojiCustom>()
    private var emojis: List<EmojiCustom> = emptyList()

    @JvmStatic
    fun getEmojiMap(): MutableMap<String?, EmojiCustom> = emojiMap

    @JvmStatic
    fun saveEmojis(list: List<EmojiCustom>) {
        emojis = ArrayList(list)
    }

    @JvmStatic
    fun getEmojis(): List<EmojiCustom> = emojis
}
