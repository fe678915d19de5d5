package com.daltavia.ui.message.detail.msglist

import app.chat.MessageInterceptorManager
import app.dbmonitor.AppDatabaseHolder
import com.obrovan.data.message.db.table.MessageEntity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.daltavia.ui.message.MessageUI
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * The chat's message list view model (messageModule, as AppDelegate loads it) watches the message
 * cache: an urgent control message locks the message it names in the msg table.
 */
@RunWith(RobolectricTestRunner::class)
class MsgListViewModelTest {
    @Before
    fun closeEarlierDatabase() = AppDatabaseHolder.destroyDatabase() // one an earlier test left open on its own files

    @After
    fun tearDown() = AppDatabaseHolder.destroyDatabase()

    @Test
    fun urgentControlMessageLocksItsMessage() {
        val dao = AppDatabaseHolder.getDatabase().messageDao()
        dao.saveMessageWithTime(MessageEntity().apply {
            msg_id = "m1"; conversation_id = "c1"; created_at = "1000"; meta_type = "Text"; content = """{"content":"hi"}"""
        })
        val store = androidx.lifecycle.ViewModelStore()
        val chat = GlobalContext.get().createScope<MessageUI>() // the chat screen's scope (messageModule)
        store.put("list", chat.get<MsgListViewModel>())
        MessageInterceptorManager.cacheMessage("message", MessageEntity().apply {
            meta_type = "ControlMsg"; content = """{"msg_id":"m1","updateType":"urgent_msg"}"""
        })
        val deadline = System.currentTimeMillis() + 10_000
        while (dao.getById("m1")?.msg_lock != 1 && System.currentTimeMillis() < deadline) Thread.sleep(20)
        store.clear()
        chat.close()
        assertEquals(1, dao.getById("m1")?.msg_lock)
    }
}
