/*
 * Runs LiveRoomStrategy for live_audio pushes. handlePush posts a notification only when the
 * intentType matches. The notification's saved content intent is then fed back into handleIntent
 * as if it were tapped. The last check reads the entry type that LiveEnterTypeTracker recorded for
 * that tap.
 */
package app.notify.strategy

import android.app.NotificationManager
import android.content.Intent
import com.obrovan.base.push.bean.PushData
import enter.LiveEnterTypeTracker
import kotlinx.coroutines.runBlocking
import notify.dispatch.IntentType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** An intent-type push becomes a notification; its tap is recognised by intent_key_push and opens the room. */
@RunWith(RobolectricTestRunner::class)
class IntentTypePushTest {

    @Test
    fun liveRoomPushNotifiesAndItsTapOpensTheRoom() {
        val app = RuntimeEnvironment.getApplication()
        val payload = """{"type":"room","intentType":"live_audio","desc":"好友开播了","content":"r9","notify_id":7}"""
        // The payload is parsed by the push factory; its message, not null here, is what the
        // strategy receives.
        val push = PushData.factory.create(payload, "mid", "tid").message!!
        val strategy = LiveRoomStrategy(IntentType.NOTIFY_INTENT_LIVE_AUDIO)

        // The same push with intentType live_video is declined, so the match is on intentType, not
        // on type.
        assertFalse(runBlocking { strategy.handlePush(app, push.copy(intentType = "live_video")) })
        assertTrue(runBlocking { strategy.handlePush(app, push) })

        // notify_id 7 from the payload is the id the notification is posted under.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(7)
        val tap = shadowOf(posted.contentIntent).savedIntent
        // The tap marks itself with live_audio under intent_key_push. The room content r9 goes
        // under an extra named by the intent type itself.
        assertEquals(listOf("live_audio", "r9"), listOf(tap.getStringExtra("intent_key_push"), tap.getStringExtra("live_audio")))

        assertFalse(runBlocking { strategy.handleIntent(app, Intent().putExtra("intent_key_push", "moment_detail")) })
        // The real tap intent is reused with push_jump_page set to home. That choice is what leads
        // to the entry type live_room_push_skip_home.
        assertTrue(runBlocking { strategy.handleIntent(app, tap.putExtra("push_jump_page", "home")) })
        assertEquals("live_room_push_skip_home", LiveEnterTypeTracker.current())
    }
}
