/*
 * A tapped notification: the notification a push strategy posts carries the launcher intent, and
 * MainActivity hands it to its presenter (processNotifyClick) on a cold start and on a new intent,
 * so the tap opens its target (a member's detail page, a web page).
 */
package app.push

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.delegate.AppDelegate
import app.network.NetworkService
import app.network3.NetworkManager
import app.notify.strategy.BaseNotifyStrategy
import app.notify.strategy.MemberDetailStrategy
import app.notify.strategy.WebUrlStrategy
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.home.MainActivity
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.webview.container.DetailWebViewActivity
import com.obrovan.base.push.bean.PushData
import kotlinx.coroutines.runBlocking
import notify.dispatch.NotifyEnum
import notify.dispatch.PushTracker
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testsupport.AnswersLanded
import testsupport.SignedInApp

/**
 * Each home built is stopped in tearDown, and AnswersLanded.await runs first there.
 */
@RunWith(RobolectricTestRunner::class)
class LauncherNotificationTapTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()

    @Before
    fun setUp() {
        // Every request gets "{}", so whatever calls the home makes while starting get a reply
        // from the mock server.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("{}")
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        SignedInApp.start(app)
    }

    /**
     * Kept so tearDown can pause, stop and destroy each home in that order.
     */
    private val homes = mutableListOf<ActivityController<MainActivity>>()

    @After
    fun tearDown() {
        AnswersLanded.await() // what the answers posted runs before the home leaves the event bus
        homes.forEach { it.pause().stop().destroy() }
        // Clears the resumed-activity names and the foreground flag in AppDelegate, so the homes
        // built here do not leave the app looking foregrounded to later tests.
        AppDelegate.resumeActivityNames.clear()
        AppDelegate.setForeground(false)
        ExtCurrentMember.save(null, CurrentMember())
        NetworkManager.resetData()
        NetworkService.config.reset()
        server.shutdown()
    }

    /** The launcher intent of the notification [strategy] posts for [payload]. */
    private fun posted(strategy: BaseNotifyStrategy, notifyEnum: NotifyEnum, payload: String): Intent {
        // Parses the payload with the given ids; message!! fails the test at once if the payload
        // yields no message.
        val push = PushData.factory.create(payload, "mid", "tid").message!!
        // handlePush suspends, so runBlocking waits for it; it must report true, the push handled.
        assertTrue(runBlocking { strategy.handlePush(app, push) })
        // The notification is found by the enum's id, the same one the strategy posts under.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(notifyEnum.id)
        // savedIntent is what the PendingIntent wraps, the intent a tap would launch.
        return shadowOf(notification.contentIntent).savedIntent
    }

    private fun awaitStarted(className: String): Intent? {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // Drains started intents in order until one has className or none is left;
            // non-matching intents before it are removed and lost.
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == className }?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun tappedNotificationsOpenTheirTargetsFromTheLauncher() {
        val memberTap = posted(MemberDetailStrategy(NotifyEnum.NOTIFY_TYPE_FRIEND_ONLINE, "personal_detail"), NotifyEnum.NOTIFY_TYPE_FRIEND_ONLINE,
            """{"type":"friend_online","desc":"上线了","content":"m77","push_request_id":"r1"}""")
        // The tap opens MainActivity, not the member page; the home passes it on.
        assertEquals(MainActivity::class.java.name, memberTap.component?.className)
        // Cold start: the tap intent is the intent the home is built with.
        val home = Robolectric.buildActivity(MainActivity::class.java, memberTap).setup().also { homes += it }
        val member = awaitStarted("com.daltavia.ui.member_detail.MemberDetailActivity")
        // The content field of the payload, m77, arrives as target_id.
        assertEquals("m77", member?.getStringExtra("target_id"))

        val webTap = posted(WebUrlStrategy(NotifyEnum.NOTIFY_TYPE_WEB_URL, "notify_web_url", PushTracker()), NotifyEnum.NOTIFY_TYPE_WEB_URL,
            """{"type":"web_url","desc":"活动","content":"https://h5.example/act","push_request_id":"r2"}""")
        // Warm start: the same running home gets the web tap through onNewIntent.
        home.newIntent(webTap)
        assertEquals("https://h5.example/act", awaitStarted(DetailWebViewActivity::class.java.name)?.getStringExtra("url"))
    }
}
