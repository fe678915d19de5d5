/*
 * Section 4 (messages tab): a message push opens MainActivity on its "msg" tab, which holds the
 * conversation page and, with a stored sign pop flag, opens the daily sign page once a day.
 */
package com.daltavia.ui.message

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.home.MainActivity
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.message.fragment.FriendsConversationFragment
import com.daltavia.ui.webview.container.TransparentWebViewActivity
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import storage.StorageManager
import testsupport.ShadowMMKV
import testsupport.SignedInApp
import toolkit.DateUtils

@RunWith(RobolectricTestRunner::class)
class TabConversationFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A fresh server for each test, because JUnit builds a new instance of the class for every
     * test method.
     */
    private val server = MockWebServer()
    /**
     * Kept so that tearDown can take the activity through pause, stop and destroy. It stays null
     * if the test fails before the activity is built, and the ?. chain then skips it.
     */
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun setUp() {
        server.start()
        // The base URL is set before NetworkManager is reset and SignedInApp.start runs, so the
        // requests made during the start go to this mock server.
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        SignedInApp.start(app)
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy() // leaves the event bus
        // The start's unanswered requests fail here; their callbacks still write to the stores.
        server.shutdown()
        // Both clients are watched because either one may still be carrying a request that was
        // left over from the start.
        val clients = listOf(NetworkManager.baseClient, NetworkManager.instance.fullClient)
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 20 ms, for at most 10 s, until neither dispatcher has a running or queued
        // call. This lets the failing callbacks finish their store writes before the stores are
        // wiped below. If the deadline passes, cleanup goes on anyway.
        while (clients.any { it.dispatcher.runningCallsCount() + it.dispatcher.queuedCallsCount() > 0 } && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // The current member, the MMKV shadow and the network state are wiped after the wait. A
        // late callback therefore cannot write into the next test's stores.
        ExtCurrentMember.save(null, CurrentMember())
        ShadowMMKV.reset()
        NetworkManager.resetData()
        NetworkService.config.reset()
    }

    @Test
    fun messagePushOpensTheMessageTabAndTheDailySignPage() {
        // The flag "1" is what lets the sign page open. The last assertions check that it has been
        // cleared again.
        StorageManager.getPrimaryStore().putString("show_pop_user_sign_dialog", "1")
        // The launcher intent with the push extra "msg", which is what makes MainActivity select
        // its "msg" tab.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.putExtra("intent_key_push", "msg")
        // setup() runs create, start and resume. The controller is kept for tearDown.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { controller = it }.get()
        // Runs the work posted to the main looper, such as fragment transactions, before the tab
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle()

        val tab = activity.supportFragmentManager.findFragmentByTag("msg")
        // The tab must be both a TabConversationFragment and resumed. A hidden or paused tab fails
        // here.
        assertTrue(tab is TabConversationFragment && tab.isResumed)
        assertTrue(tab!!.childFragmentManager.fragments.any { it is FriendsConversationFragment })

        var sign: Intent? = null
        // Drains every recorded start and keeps the last TransparentWebViewActivity intent. Each
        // read removes an intent from the queue, so the loop ends when nextStartedActivity returns
        // null.
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: break
            if (next.component?.className == TransparentWebViewActivity::class.java.name) sign = next
        }
        assertNotNull(sign)
        assertTrue(sign!!.getStringExtra(TransparentWebViewActivity.EXTRA_URL)!!.endsWith("/day_sign/index.html"))
        // Shown once a day: the flag is used up and today's date is kept.
        assertEquals("", StorageManager.getPrimaryStore().getString("show_pop_user_sign_dialog", ""))
        assertEquals(DateUtils.today(), StorageManager.getPrimaryStore().getString("show_sign_dialog", ""))
    }
}
