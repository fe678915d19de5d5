/*
 * Fills the app database with messages of conversation c5 through the message DAO, then reads them
 * back through the MsgListRepository that Koin provides. The first test collects the paging flow
 * into a PagingDataPresenter and polls its snapshot until three rows appear. The second sets up
 * the paging flow in a scope and then asks for a message's position. Both tests destroy the
 * database before and after, so rows saved by one test are not seen by another.
 */
package app.notify.guide

import android.os.Looper
import app.dbmonitor.AppDatabaseHolder
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import com.daltavia.ui.message.bean.MessageUIBean
import com.obrovan.data.message.db.table.ConversationEntity
import com.obrovan.data.message.db.table.MessageEntity
import conversation.Conversation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The chat's paged message list (MsgListRepository, as chatModule gives it to the report screen's
 * message picker): a conversation's messages come from the msg table newest first, with a
 * message's extra hint shown as its own Hint2 line, which a message's position counts.
 */
@RunWith(RobolectricTestRunner::class)
class MsgListRepositoryTest {
    @Before
    fun closeEarlierDatabase() = AppDatabaseHolder.destroyDatabase() // one an earlier test left open on its own files

    @After
    fun tearDown() = AppDatabaseHolder.destroyDatabase()

    @Test
    fun conversationPagesFromTheMessageTableWithHintLines() {
        val dao = AppDatabaseHolder.getDatabase().messageDao()
        dao.saveMessageWithTime(MessageEntity().apply {
            msg_id = "m1"; conversation_id = "c5"; created_at = "1000"; msg_lock = 0; meta_type = "Text"; content = """{"content":"hi"}"""
            // Only m1 carries an extra hint, so only m1 should add a Hint2 row.
            extra = """{"hint":{"content":"be kind"}}"""
        })
        dao.saveMessageWithTime(MessageEntity().apply {
            msg_id = "m2"; conversation_id = "c5"; created_at = "2000"; msg_lock = 0; meta_type = "Text"; content = """{"content":"yo"}"""
        })
        // The repository is taken from Koin after the rows are saved, so its first load already
        // sees both messages.
        val repository = GlobalContext.get().get<MsgListRepository>()
        // The presenter runs on an unconfined dispatcher with a no-op event hook, because only its
        // snapshot is read.
        val presenter = object : PagingDataPresenter<MessageUIBean>(Dispatchers.Unconfined) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<MessageUIBean>) {}
        }
        val conversation = Conversation(ConversationEntity().apply { id = "c5" })
        // Collection runs on IO while the test thread polls. collectLatest drops a PagingData as
        // soon as a newer one arrives.
        val job = CoroutineScope(Dispatchers.IO).launch {
            repository.loadData("c5", conversation).collectLatest { presenter.collectFrom(it) }
        }
        val deadline = System.currentTimeMillis() + 10_000
        // Each row is read as a (type, id) pair. For a Hint2 row, the id read back is the
        // created_at of its message (1000 for m1), not a message id.
        fun rows() = presenter.snapshot().items.map { it.mMessage?.msgType to it.mMessage?.msgId }
        // The loop polls for up to 10 seconds, idling the main looper each round so posted work
        // can run. If three rows never come, the assert below fails and shows what did load.
        while (rows().size < 3 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        job.cancel()
        // Rows are newest first by created_at: m2 (2000), then m1 (1000), then m1's hint line.
        assertEquals(listOf("Text" to "m2", "Text" to "m1", "Hint2" to "1000"), rows())
    }

    @Test
    fun aMessagesPositionCountsTheHintLinesAboveIt() {
        val dao = AppDatabaseHolder.getDatabase().messageDao()
        dao.saveMessageWithTime(MessageEntity().apply {
            msg_id = "m1"; conversation_id = "c5"; created_at = "1000"; msg_lock = 0; meta_type = "Text"; content = """{"content":"hi"}"""
        })
        dao.saveMessageWithTime(MessageEntity().apply {
            msg_id = "m2"; conversation_id = "c5"; created_at = "2000"; msg_lock = 0; meta_type = "Text"; content = """{"content":"yo"}"""
            extra = """{"hint":{"content":"be kind"}}"""
        })
        val repository = GlobalContext.get().get<MsgListRepository>()
        val scope = CoroutineScope(Dispatchers.IO)
        // The position is asked for only after getMsgPagingFlow has been called for c5 on the same
        // repository.
        val position = runBlocking { repository.getMsgPagingFlow("c5", scope); repository.getPositionByMsgId("m1") }
        // Cancelling the scope stops whatever loading getMsgPagingFlow started in it.
        scope.cancel()
        assertEquals(2, position) // m2, m2's hint line, m1
    }
}
