/*
 * Checks BaseNotifyStrategy for like_me pushes. A push of another type is declined, and a matching
 * one posts a notification whose text is the push's desc. The notification's content intent is
 * then unpacked to check what a tap carries: the action, the source key, the request id, the
 * content and the message tab index.
 */
package app.notify.strategy

import android.app.NotificationManager
import com.obrovan.base.push.bean.PushData
import kotlinx.coroutines.runBlocking
import notify.dispatch.NotifyEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushNotifyTest {

    @Test
    fun likeMePushPostsANotificationThatReopensTheMessageTab() {
        val app = RuntimeEnvironment.getApplication()
        val payload = """{"type":"like_me","desc":"有人喜欢了你","content":"m1","push_request_id":"r1"}"""
        val push = PushData.factory.create(payload, "mid", "tid").message!!
        // The strategy's enum decides both which push type it takes and the id the notification is
        // posted under.
        val strategy = BaseNotifyStrategy(NotifyEnum.NOTIFICATION_TYPE_LIKE_ME)
        // MainActivity stores the message tab's index when it builds its tabs.
        storage.StorageManager.getPrimaryStore().putInt("tab_index_msg", 2)

        // The copy differs only in type (msg instead of like_me) and is refused.
        assertFalse(runBlocking { strategy.handlePush(app, push.copy(type = "msg")) })
        assertTrue(runBlocking { strategy.handlePush(app, push) })

        val posted = shadowOf(app.getSystemService(NotificationManager::class.java))
            .getNotification(NotifyEnum.NOTIFICATION_TYPE_LIKE_ME.id)
        assertEquals("有人喜欢了你", shadowOf(posted).contentText)
        val tap = shadowOf(posted.contentIntent).savedIntent
        // push_request_id r1 and content m1 come straight from the payload. The action and
        // notify_from are fixed by the strategy.
        assertEquals(listOf("reload_tab", "notify_like_me", "r1", "m1"),
            listOf(tap.action, tap.getStringExtra("notify_from"), tap.getStringExtra("push_request_id"),
                tap.getStringExtra("notify_content")))
        // 2 is the index stored above; -1 would mean the extra was missing.
        assertEquals(2, tap.getIntExtra("tab_index", -1))
    }
}
