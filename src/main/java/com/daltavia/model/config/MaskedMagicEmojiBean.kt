/*
 * The magic expressions a PK room offers; EmojiBean is one of them, with its icon URL and the
 * title shown under it in the magic expression dialog.
 */
package com.daltavia.model.config

import java.io.Serializable

class MaskedMagicEmojiBean : Serializable {
    /** The magic emojis a PK room member may send. */
    var emoji_list: List<EmojiBean>? = null

    class EmojiBean : Serializable {
        var icon: String? = null
        var show_title: String? = null
    }
}
