/*
 * One emoji of the chat panel, known by its key, with the url of its GIF; the recently used list
 * keeps them as JSON.
 */
package com.daltavia.ui.emoji.bean

import com.google.gson.Gson
import java.io.Serializable

class EmojiCustom(var key: String? = null, var gif: String? = null) : Serializable {
    fun toJson(): String = Gson().toJson(this)
}
