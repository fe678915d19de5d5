/*
 * The emoji resources the server offers, read from JSON by the Gson converter: each tab names its
 * id and the url of its zip.
 */
package com.obrovan.core.uikit.emoji.bean

import java.io.Serializable

class EmojiDownloadRes : Serializable {
    var tabs: List<EmojiTab>? = null

    class EmojiTab(var id: String? = null, var url: String? = null) : Serializable
}
