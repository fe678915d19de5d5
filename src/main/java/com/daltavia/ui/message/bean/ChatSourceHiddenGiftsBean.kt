/*
 * Tells whether a chat source is listed in the V3 config's chat_source_hidden_gifts, loading that
 * config lazily on first call.
 */
package com.daltavia.ui.message.bean

import com.daltavia.model.config.V3Configuration
import com.daltavia.utils.ConfigHolder

/**
 * 不支持打赏的渠道来源
 */
class ChatSourceHiddenGiftsBean {
    companion object {
        private var V3Config: V3Configuration? = null
        fun chatSource(chatSource: Int?): Boolean {
            // Loaded once and kept; a null result is fetched again on the next call.
            if (V3Config == null) {
                V3Config = ConfigHolder.getV3Configuration()
            }
            val chatSourceHiddenGifts = V3Config?.chat_source_hidden_gifts?.find {
                it == chatSource
            }
            return chatSourceHiddenGifts != null
        }
    }

}
