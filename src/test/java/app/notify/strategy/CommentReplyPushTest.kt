package app.notify.strategy

import android.app.Activity
import android.content.Intent
import com.daltavia.ui.home.CommentReplyActivity
import kotlinx.coroutines.runBlocking
import notify.dispatch.NotifyEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A tapped comment-reply notification opens the reply list; a tap without a message id is left to others. */
@RunWith(RobolectricTestRunner::class)
class CommentReplyPushTest {
    @Test
    fun tapWithMessageIdOpensTheReplies() {
        // Taps reach the strategies from the launcher screen (MainPresenter.processNotifyClick).
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val strategy = CommentReplyStrategy(NotifyEnum.NOTIFICATION_TYPE_MSG, "notify_notification_msg")
        assertFalse(runBlocking { strategy.handleIntent(host, Intent()) })
        assertTrue(runBlocking { strategy.handleIntent(host, Intent().putExtra("notification_msg_id", "n3")) })
        assertEquals(CommentReplyActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
    }
}
