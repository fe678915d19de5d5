/*
 * The emoji tokens of the chat's emoji panel ("[name]"): the keys of the emojis last loaded.
 */
package com.daltavia.ui.emoji.bean

import emoji.EmojiCache

object People {
    @JvmStatic
    val NEW_DATA: Array<String>
        get() = EmojiCache.getEmojis().mapNotNull { it.key }.toTypedArray()
}
