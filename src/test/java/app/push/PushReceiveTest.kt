/*
 * A push that a vendor service receives (here Getui's pass-through message) reaches
 * PushManager2 once PushInitializer has started the push SDK for the member, goes through its
 * queue and dispatcher, and the chat-message strategy posts its preview. The dispatcher posts
 * only while the app is in the background (or the push asks for a notification), so the test
 * first clears what earlier tests' resumed activities left in AppDelegate.
 */
package app.push

import android.app.NotificationManager
import app.bootstrap.PushInitializer
import app.delegate.AppDelegate
import com.igexin.sdk.message.GTTransmitMessage
import com.obrovan.base.push.getui.getui.MlGTService
import notify.dispatch.NotifyEnum
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushReceiveTest {

    private var wasForeground = false
    private var resumed = emptyList<String>()

    @Before
    fun setUp() {
        wasForeground = AppDelegate.isInForeground()
        resumed = AppDelegate.resumeActivityNames.toList()
        AppDelegate.resumeActivityNames.clear()
        AppDelegate.setForeground(false)
    }

    @After
    fun tearDown() {
        PushManager2.unregister()
        AppDelegate.resumeActivityNames.addAll(resumed)
        AppDelegate.setForeground(wasForeground)
    }

    @Test
    fun receivedChatMessagePushIsPostedAsAPreview() {
        val app = RuntimeEnvironment.getApplication()
        PushInitializer.initialize(app, "me")

        // A chat-message push: its own handler hands it to the dispatcher.
        val message = """{"msg_id":"x1","meta_type":"Audio","content":{"duration":3},"member":{"id":"m2"}}"""
        val payload = JSONObject().put("type", "msg").put("push_request_id", "r1").put("content", message).toString()
        val getui = Robolectric.buildService(MlGTService::class.java).create().get()
        getui.onReceiveMessageData(getui, GTTransmitMessage("t1", "g1", "c1", payload.toByteArray()))

        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        val id = NotifyEnum.NOTIFY_TYPE_MSG.id
        val deadline = System.currentTimeMillis() + 10_000
        while (manager.getNotification(id) == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val posted = manager.getNotification(id)
        assertNotNull(posted)
        assertEquals("【语音】", shadowOf(posted).contentText)
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(listOf("notify_msg", "m2"), listOf(tap.getStringExtra("notify_from"), tap.getStringExtra("conversation_member_id")))
    }
}
