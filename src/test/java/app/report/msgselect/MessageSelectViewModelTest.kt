package app.report.msgselect

import android.os.Looper
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import app.dbmonitor.AppDatabaseHolder
import com.daltavia.ui.message.bean.MessageUIBean
import com.obrovan.data.message.db.table.ConversationEntity
import com.obrovan.data.message.db.table.MessageEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The report screen's message picker as chatModule builds it: a message id leads to its
 * conversation, whose messages are listed with the picked ones checked.
 */
@RunWith(RobolectricTestRunner::class)
class MessageSelectViewModelTest {
    @Before
    fun closeEarlierDatabase() = AppDatabaseHolder.destroyDatabase() // one an earlier test left open on its own files

    @After
    fun tearDown() = AppDatabaseHolder.destroyDatabase()

    @Test
    fun messageIdListsItsConversationWithPickedMessagesChecked() {
        val db = AppDatabaseHolder.getDatabase()
        db.conversationDao().insertConversations(listOf(ConversationEntity().apply { id = "c7" }))
        listOf("m1" to "1000", "m2" to "2000").forEach { (id, at) ->
            db.messageDao().saveMessageWithTime(MessageEntity().apply {
                msg_id = id; conversation_id = "c7"; created_at = at; msg_lock = 0; meta_type = "Text"; content = """{"content":"hi"}"""
            })
        }
        val viewModel = GlobalContext.get().get<MessageSelectViewModel>()
        val presenter = object : PagingDataPresenter<MessageUIBean>(Dispatchers.Unconfined) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<MessageUIBean>) {}
        }
        val job = CoroutineScope(Dispatchers.IO).launch { viewModel.msgListFlow.collectLatest { presenter.collectFrom(it) } }
        viewModel.queryMessageConversationId("m1")
        viewModel.addMessageCheckIdList(listOf("m1", ""))
        fun rows() = presenter.snapshot().items.map { it.msgId to it.checkIdList }
        val deadline = System.currentTimeMillis() + 10_000
        while (rows() != listOf("m2" to false, "m1" to true) && System.currentTimeMillis() < deadline) {
            // The list waits out a 300 ms debounce on the main thread, whose clock the test moves on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        job.cancel()
        assertEquals(listOf("m2" to false, "m1" to true), rows())
    }
}
