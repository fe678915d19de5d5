/*
 * Invite notification: a recommended room that arrives while the app is in the background (the
 * invite pop-up's entry, as MainPresenter hands it the manager) is posted as notification 2 instead
 * of the dialog; tapping it opens MainActivity with the invite.
 */
package live.syrivel

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.delegate.ActivityStateChecker
import app.delegate.AppDelegate
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.home.MainActivity
import com.daltavia.ui.live.video.LiveInviteDialogActivity
import com.daltavia.ui.live.video.bean.RecommendInviteModel
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.utils.ConfigHolder
import com.google.gson.Gson
import livestate.LiveStateHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PopupNotificationManagerTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private var wasForeground = false

    @Before
    fun setUp() {
        wasForeground = AppDelegate.isInForeground()
        AppDelegate.getActivityStack().clear()
        AppDelegate.setCurrentActivity(null)
        ActivityStateChecker.resetAllState()
        LiveStateHolder.reset()
        ConfigHolder.setV3ModuleConfig(null)
        ConfigHolder.configuration = null
        ExtCurrentMember.save(app, CurrentMember().apply { id = "u1"; token = "t1"; sex = 0 })
        AppDelegate.setForeground(false)
    }

    @After
    fun tearDown() {
        PopupNotificationManager.instance?.countDownTimer?.cancel()
        PopupNotificationManager.cancelNotification(app)
        PopupNotificationManager.instance = null
        PopupNotificationManager.notificationShowing = false
        AppDelegate.setForeground(wasForeground)
        ExtCurrentMember.save(null, CurrentMember())
    }

    @Test
    fun backgroundInviteIsPostedAsNotificationThatOpensMain() {
        val invite = Gson().fromJson(
            """{"is_recommend":1,"invite_id":"i9","message":"Come and watch",
               "video_room":{"room_id":"r42","mode":0,"member":{"nickname":"Ann"}}}""",
            RecommendInviteModel::class.java
        )

        LiveInviteDialogActivity.show(app, invite, LiveInviteDialogActivity.RECOMMEND_INVITE_MODEl,
            PopupNotificationManager.getInstance(app))

        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val deadline = System.currentTimeMillis() + 10_000
        while (notifications.getNotification(2) == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val opens = shadowOf(notifications.getNotification(2)!!.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component?.className)
        assertEquals("r42", (opens.getSerializableExtra("inviteModel") as RecommendInviteModel).video_room?.room_id)
        assertNull(shadowOf(app).nextStartedActivity) // no dialog page while the app is hidden
    }
}
