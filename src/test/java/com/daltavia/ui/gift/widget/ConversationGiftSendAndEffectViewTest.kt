/*
 * Section 6 (home gift panel): on the me tab MainActivity inflates its wreath stub, whose gift view
 * opens the gift panel for the member that a "tab_gift_show_panel" message names.
 */
package com.daltavia.ui.gift.widget

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.event.EventBusManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.home.MainActivity
import com.daltavia.ui.live.business.quadelio.ui.SendQuadeLioFragment
import com.daltavia.ui.live.video.bean.ShowQuadeLioBean
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.ui.message.view.ConversationGiftEffectView
import com.daltavia.utils.LiveEventHub
import events.TabRelocateEvent
import me.daltavia.R
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.ShadowMMKV
import testsupport.SignedInApp

/**
 * Starts MainActivity as signed-in member u1 with a MockWebServer that has nothing queued, and
 * switches to the me tab. It then posts a ShowQuadeLioBean for member m8 on the
 * tab_gift_show_panel LiveEventHub channel. After one main-looper idle it expects the panel
 * fragment to be showing and the wreath's gift view to be visible. tearDown waits up to ten
 * seconds for both OkHttp clients to be empty before it clears the member, MMKV and the network
 * config.
 */
@RunWith(RobolectricTestRunner::class)
class ConversationGiftSendAndEffectViewTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * No responses are enqueued, so each request made at start waits unanswered until shutdown.
     */
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        SignedInApp.start(app) { member_id = "u1" }
    }

    @After
    fun tearDown() {
        // The start's unanswered requests fail here; their callbacks still write to the stores.
        server.shutdown()
        // A call counts while it is running or queued on the dispatcher of either client.
        val clients = listOf(NetworkManager.baseClient, NetworkManager.instance.fullClient)
        val deadline = System.currentTimeMillis() + 10_000
        // Exits once both clients show zero calls, or after ten seconds, whichever comes first.
        while (clients.any { it.dispatcher.runningCallsCount() + it.dispatcher.queuedCallsCount() > 0 } && System.currentTimeMillis() < deadline) Thread.sleep(20)
        ExtCurrentMember.save(null, CurrentMember())
        ShadowMMKV.reset()
        NetworkManager.resetData()
        NetworkService.config.reset()
    }

    @Test
    fun meTabWreathOpensGiftPanelForMember() {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val activity = controller.get()
        EventBusManager.post(TabRelocateEvent("", "me"))
        shadowOf(Looper.getMainLooper()).idle()
        // Looked up only after the tab event and idle; !! fails the test if the view is not in the
        // activity yet.
        val wreath = activity.findViewById<ConversationGiftEffectView>(R.id.ssi)!!

        LiveEventHub.get("tab_gift_show_panel").post(ShowQuadeLioBean(V2Member().apply { id = "m8"; nickname = "小满" }))
        // This idle runs what the post queued on the main looper before the fragment lookup.
        shadowOf(Looper.getMainLooper()).idle()

        // The cast to a non-null type fails the test if no fragment carries that tag.
        val panel = activity.supportFragmentManager.findFragmentByTag("conversationSendQuadeLioFragment") as SendQuadeLioFragment
        assertTrue(panel.isShow)
        assertEquals(View.VISIBLE, wreath.giftSendAndEffectView.visibility)
        controller.pause().stop().destroy()
    }
}
