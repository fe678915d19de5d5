/*
 * Robolectric tests run MessageUI through its full lifecycle and check two side effects. The first
 * checks which posted notifications remain after the chat opens. The second checks the page title
 * SensorsTracker reports once the conversation has loaded from the database. Each launched
 * ActivityController goes into opened, so tearDown can pause, stop and destroy it and then destroy
 * the shared database.
 */
package com.daltavia.ui.message

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import app.dbmonitor.AppDatabaseHolder
import com.obrovan.data.message.db.table.ConversationEntity
import com.obrovan.data.message.db.table.MessageMemberEntity
import androidx.test.core.app.ApplicationProvider
import notify.dispatch.NotifyEnum
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zj.SensorsTracker

/** Opening a chat (route /message/detail's screen) takes the message notifications away and keeps the others. */
@RunWith(RobolectricTestRunner::class)
class MessageUITest {
    @Before
    fun closeEarlierDatabase() = AppDatabaseHolder.destroyDatabase() // one an earlier test left open on its own files

    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<MessageUI>>()

    @After
    fun tearDown() {
        // Screens are shut down first, so none is still open when the database is destroyed on the
        // next line.
        opened.forEach { it.pause().stop().destroy() }
        AppDatabaseHolder.destroyDatabase()
    }

    @Test
    fun openingChatClearsMessageNotifications() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val manager = context.getSystemService(NotificationManager::class.java)!!
        // Builder(context, "msg") posts on this channel, so the channel is created before any
        // notification is posted.
        manager.createNotificationChannel(NotificationChannel("msg", "消息", NotificationManager.IMPORTANCE_DEFAULT))
        fun post(id: Int) = manager.notify(id, Notification.Builder(context, "msg").setSmallIcon(android.R.drawable.ic_dialog_info).build())
        post(NotifyEnum.NOTIFY_TYPE_MSG.notifyId)
        post(NotifyEnum.NOTIFY_TYPE_MSG_HINT.notifyId)
        post(4242)

        val intent = Intent(context, MessageUI::class.java)
            .putExtra("conversation_id", "c7")
            .putExtra("come_from", "push")
        // setup() runs create, start, postCreate, resume and visible, so the screen's opening work
        // has run before the assertions.
        val screen = Robolectric.buildActivity(MessageUI::class.java, intent).also { opened.add(it) }.setup().get()

        // The conversation_id extra is expected to come back unchanged as the screen's
        // conversationId.
        assertEquals("c7", screen.conversationId)
        assertEquals(listOf(4242), manager.activeNotifications.map { it.id })
    }

    /** The page tracking piece names the page after the loaded conversation: the system messages. */
    @Test
    fun systemConversationIsTrackedAsSystemMessages() {
        val db = AppDatabaseHolder.getDatabase()
        // A member u9 and a system_msg conversation s1 owned by it are stored before launch, so
        // the screen opened with id s1 has a row to load.
        db.memberDao().insertMember(MessageMemberEntity().apply { id = "u9" })
        db.conversationDao().insertConversations(listOf(ConversationEntity().apply { id = "s1"; user_id = "u9"; conversation_type = "system_msg" }))
        val context = ApplicationProvider.getApplicationContext<Context>()
        Robolectric.buildActivity(MessageUI::class.java, Intent(context, MessageUI::class.java).putExtra("conversation_id", "s1")).also { opened.add(it) }.setup()
        val deadline = System.currentTimeMillis() + 10_000
        while (SensorsTracker.getPageTitle() != "系统消息" && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("系统消息", SensorsTracker.getPageTitle())
    }
}
