package im.store

import com.obrovan.base.miim.db.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
// The manifest's Application starts Koin (AppDelegate), which hands AppDatabase its context.
class ImStoreTest {
    private fun msg(conv: String, time: Long, seq: Long) = Message2().apply {
        convId = conv; sendTime = time; convSeqId = seq; cliMsgId = "c$seq"; from = "push"
    }

    @Test
    fun storesPagesAndPrunesMessages() {
        // Room refuses the main thread, as the IM code runs it off the main thread.
        val result = Executors.newSingleThreadExecutor().submit<List<Any>> {
            val db = AppDatabase.getInstance()
            val conv = Conversation().apply { convId = "u1_u2"; summary = "hi"; visible = true }
            db.conversationDao().insert(conv)
            for (i in 1..25L) db.messageDao().insert(msg("u1_u2", i * 10, i))
            db.messageDao().insert(msg("other", 100, 99))
            val page = db.messageDao().queryMessages("u1_u2", 240, 10)
            val deleted = db.messageDao().deleteBefore(50)
            listOf(db.conversationDao().countById("u1_u2"), page.size, page.first().sendTime!!, page.last().sendTime!!,
                page.first().from!!, deleted, db.messageDao().countBySeqId(3), db.messageDao().countBySeqId(6))
        }.get()
        // 20 newest in (10, 240]: 240 down to 50; sendTime <= 50 removes five rows.
        assertEquals(listOf<Any>(1, 20, 240L, 50L, "push", 5, 0, 1), result)
    }
}
