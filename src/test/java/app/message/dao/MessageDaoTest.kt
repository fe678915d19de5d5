/*
 * Opens RealAppDatabase through Room under a fixed file name and runs a scripted series of writes
 * and reads on one background thread. Every value read goes into one list, which a single
 * assertEquals compares, so a failure shows all the values at once.
 */
package app.message.dao

import androidx.room.Room
import com.obrovan.data.message.db.RealAppDatabase
import com.obrovan.data.message.db.table.LastMsgEntity
import com.obrovan.data.message.db.table.MessageEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class MessageDaoTest {

    private fun msg(id: String, createdAt: String) = MessageEntity().apply {
        msg_id = id; conversation_id = "c1"; member_id = "m1"; created_at = createdAt
        meta_type = "Text"; content = "{\"content\":\"hi $id\"}"; ticket_msg_status = 1
    }

    @Test
    fun storesAndReadsMessagesOfAConversation() {
        // A file-backed database in the Robolectric application's storage, not an in-memory one.
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), RealAppDatabase::class.java, "sampleapp_msg.db").build()
        // Room refuses the main thread, as the app's message code runs it off the main thread.
        val result = Executors.newSingleThreadExecutor().submit<List<Any?>> {
            val dao = db.getMessageDao()
            // a is stored at 1700 and b at 1800, which makes b the conversation's last message.
            dao.saveMessageWithTime(msg("a", "1700"))
            dao.saveMessagesWithTime(listOf(msg("b", "1800")))
            // Sets a's ticket status to 2 and its money to 30, which the read of a below reflects.
            dao.updateStatusIncome("a", 2, 30)
            // Last-message id 0 points at b, which query("0") reads back as lastId.
            db.lastMsgDao().saveLastMsg(LastMsgEntity("0", "b"))
            val a = dao.getById("a")!!
            // created_at_long comes out as 1700L, taken from the string 1700.
            listOf(a.created_at_long, a.ticket_msg_status, a.ticket_msg_money, a.content,
                dao.getLastByConversation("c1")?.msg_id, dao.getMsgIds("c1"), db.lastMsgDao().query("0")?.lastId,
                db.syncResultDao().query()?.first)
        }.get()
        // Closed before asserting, once the background work is done.
        db.close()
        // The last value is null because nothing was ever written through syncResultDao.
        assertEquals(listOf<Any?>(1700L, 2, 30, "{\"content\":\"hi a\"}", "b", listOf("b"), "b", null), result)
    }
}
