/*
 * Invite notification: a recommended room that arrives while the app is in the background (the
 * invite pop-up's entry, as MainPresenter hands it the manager) is posted as notification 2 instead
 * of the dialog; tapping it opens MainActivity with the invite.
 */
package live.syrivel

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.delegate.ActivityStateChecker
import app.delegate.AppDelegate
import com.daltavia.model.ext.ExtCurrentMember
import com.obrovan.core.common.utils.AppContextHolder
import com.daltavia.ui.home.MainActivity
import com.daltavia.ui.live.video.LiveInviteDialogActivity
import com.daltavia.ui.live.video.bean.RecommendInviteModel
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.utils.ConfigHolder
import com.google.gson.Gson
import livestate.LiveStateHolder
import me.daltavia.R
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
    /**
     * The foreground flag as found before the test; tearDown restores it so the forced background
     * state does not reach later tests.
     */
    private var wasForeground = false

    @Before
    fun setUp() {
        wasForeground = AppDelegate.isInForeground()
        // This step and the ones below clear the activity stack and current activity, the state
        // checker, the live state and both config holders, so the invite is handled against a
        // blank app state.
        AppDelegate.getActivityStack().clear()
        AppDelegate.setCurrentActivity(null)
        ActivityStateChecker.resetAllState()
        LiveStateHolder.reset()
        ConfigHolder.setV3ModuleConfig(null)
        ConfigHolder.configuration = null
        // Saves logged-in member u1 with token t1 and sex 0; tearDown saves an empty member over
        // it.
        ExtCurrentMember.save(app, CurrentMember().apply { id = "u1"; token = "t1"; sex = 0 })
        // Hides the app, which is the case where the invite turns into a notification.
        AppDelegate.setForeground(false)
    }

    @After
    fun tearDown() {
        // The manager is a shared singleton. Its timer is cancelled, the notification removed, and
        // the instance and showing flag reset so the next test builds a fresh one.
        PopupNotificationManager.instance?.countDownTimer?.cancel()
        PopupNotificationManager.cancelNotification(app)
        PopupNotificationManager.instance = null
        PopupNotificationManager.notificationShowing = false
        AppDelegate.setForeground(wasForeground)
        ExtCurrentMember.save(null, CurrentMember())
    }

    /** Hands the invite to the pop-up's entry with the app hidden and waits for notification 2. */
    private fun post(invite: RecommendInviteModel): Notification {
        // The manager passed in is the one from getInstance, so tearDown's cleanup reaches the
        // same object.
        LiveInviteDialogActivity.show(app, invite, LiveInviteDialogActivity.RECOMMEND_INVITE_MODEl,
            PopupNotificationManager.getInstance(app))
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val deadline = System.currentTimeMillis() + 10_000
        // Checks for notification 2 for up to 10 seconds, idling the looper each round. The !!
        // below fails with a null error if it never appears.
        while (notifications.getNotification(2) == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return notifications.getNotification(2)!!
    }

    @Test
    fun backgroundInviteIsPostedAsNotificationThatOpensMain() {
        val invite = Gson().fromJson(
            """{"is_recommend":1,"invite_id":"i9","message":"Come and watch",
               "video_room":{"room_id":"r42","mode":0,"member":{"nickname":"Ann"}}}""",
            RecommendInviteModel::class.java
        )

        // The content intent is a PendingIntent; its shadow exposes the wrapped intent, which must
        // name MainActivity and carry the invite under inviteModel.
        val opens = shadowOf(post(invite).contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component?.className)
        // Room id r42 from the JSON must survive the serializable extra.
        assertEquals("r42", (opens.getSerializableExtra("inviteModel") as RecommendInviteModel).video_room?.room_id)
        assertNull(shadowOf(app).nextStartedActivity) // no dialog page while the app is hidden
    }

    /** A guest without a nickname is named by the app's name, not by the text "null". */
    @Test
    fun namelessGuestIsTitledWithTheAppName() {
        // The member has an age but no nickname, which is the case the title must cover.
        val invite = Gson().fromJson(
            """{"is_recommend":1,"invite_id":"i9","video_room":{"room_id":"r42","mode":0,"member":{"age":25}}}""",
            RecommendInviteModel::class.java
        )

        // Inflates the notification's custom view into a throwaway FrameLayout so the title reads
        // as shown.
        val shown = post(invite).contentView.apply(app, FrameLayout(app))

        // Expected title: the app name, two spaces, then a fixed suffix.
        assertEquals(AppContextHolder.getAppName() + "  邀请你相亲", shown.findViewById<TextView>(R.id.tv_title)!!.text.toString())
    }
}
