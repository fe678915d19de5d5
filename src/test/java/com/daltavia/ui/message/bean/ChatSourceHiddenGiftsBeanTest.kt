package com.daltavia.ui.message.bean

import com.daltavia.model.config.V3Configuration
import com.daltavia.utils.ConfigHolder
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The chat gift panel is hidden for the chat sources the loaded v3 configuration lists. */
class ChatSourceHiddenGiftsBeanTest {
    @Test
    fun listedChatSourceHidesGifts() {
        ConfigHolder.setV3Configuration(V3Configuration().apply { chat_source_hidden_gifts = listOf(3, 7) })
        assertTrue(ChatSourceHiddenGiftsBean.chatSource(7))
        assertFalse(ChatSourceHiddenGiftsBean.chatSource(1))
        assertFalse(ChatSourceHiddenGiftsBean.chatSource(null))
    }
}
