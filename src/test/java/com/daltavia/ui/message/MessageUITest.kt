package com.daltavia.ui.message

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import notify.dispatch.NotifyEnum
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Opening a chat (route /message/detail's screen) takes the message notifications away and keeps the others. */
@RunWith(RobolectricTestRunner::class)
class MessageUITest {

    @Test
    fun openingChatClearsMessageNotifications() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val manager = context.getSystemService(NotificationManager::class.java)!!
        manager.createNotificationChannel(NotificationChannel("msg", "消息", NotificationManager.IMPORTANCE_DEFAULT))
        fun post(id: Int) = manager.notify(id, Notification.Builder(context, "msg").setSmallIcon(android.R.drawable.ic_dialog_info).build())
        post(NotifyEnum.NOTIFY_TYPE_MSG.notifyId)
        post(NotifyEnum.NOTIFY_TYPE_MSG_HINT.notifyId)
        post(4242)

        val intent = Intent(context, MessageUI::class.java)
            .putExtra("conversation_id", "c7")
            .putExtra("come_from", "push")
        val screen = Robolectric.buildActivity(MessageUI::class.java, intent).setup().get()

        assertEquals("c7", screen.conversationId)
        assertEquals(listOf(4242), manager.activeNotifications.map { it.id })
    }
}
