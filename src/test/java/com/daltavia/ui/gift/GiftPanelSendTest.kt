/*
 * Gifts on the home screen: a gift a web page picks (Mi.send_gift) reaches the me tab's gift panel,
 * which loads the gift list of its scene, keeps the pick chosen and sends it to the member; the
 * panel's backpack entry opens the backpack, which lists the bound package gifts.
 */
package com.daltavia.ui.gift

import android.app.Application
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.event.EventBusManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.home.MainActivity
import com.daltavia.ui.live.business.quadelio.ui.SendQuadeLioFragment
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.webview.manager.WebFunManager
import events.TabRelocateEvent
import me.daltavia.R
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
import testsupport.AnswersLanded
import testsupport.ShadowMMKV
import testsupport.SignedInApp
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Boots MainActivity as signed-in member u1 against a MockWebServer that answers three endpoints
 * and returns 404 for the rest. It serves the mine-scene gift list with gifts 11 and 12, the send
 * of gift 12 with its form body recorded, and a bound package list holding one backpack gift. The
 * test switches to the me tab and feeds a send_gift JSON through a WebFunManager bridge. It then
 * waits with until for the panel fragment, its two-gift grid, the send request and the backpack
 * dialog, in that order. Each wait calls AnswersLanded.await() before its check.
 */
@RunWith(RobolectricTestRunner::class)
class GiftPanelSendTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()
    /**
     * Bodies of gift-12 sends, written on the server's thread and read by the test.
     */
    private val sent = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                return when {
                    // A gift list request without scene=mine falls through to the 404 branch.
                    path.startsWith("/v3/gifts/gift_list") && path.contains("scene=mine") -> MockResponse().setBody(
                        """{"gift_list":[{"id":11,"name":"玫瑰","price":1},{"id":12,"name":"跑车","price":100}]}"""
                    )
                    path.startsWith("/v3/gift/12") -> {
                        // readUtf8 consumes the recorded body, so it is read once here and only
                        // the copy in sent is checked later.
                        sent += request.body.readUtf8()
                        MockResponse().setBody("""{"gift":{"gift_id":12,"name":"跑车"},"count":1}""")
                    }
                    path.startsWith("/v3/gifts/bind_package_list") -> MockResponse().setBody(
                        """{"code":0,"data":{"package_gift":[{"gift_id":31,"name":"背包玫瑰","rest_count":3}]}}"""
                    )
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        SignedInApp.start(app) { member_id = "u1" }
    }

    @After
    fun tearDown() {
        // The server goes down first so that pending calls end. AnswersLanded.await() then comes
        // before the member and MMKV stores are cleared.
        server.shutdown()
        AnswersLanded.await()
        ExtCurrentMember.save(null, CurrentMember())
        ShadowMMKV.reset()
        NetworkManager.resetData()
        NetworkService.config.reset()
    }

    /**
     * Tries get up to 500 times, with 20 ms sleeps plus an await in each pass, and returns the
     * first non-null value; otherwise it throws an AssertionError naming what. Because repeat is
     * inline, the return inside let leaves until itself.
     */
    private fun <T> until(what: String, get: () -> T?): T {
        repeat(500) {
            AnswersLanded.await()
            get()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("$what did not happen")
    }

    @Test
    fun webPagePickIsSentFromTheHomePanelAndBackpackListsGifts() {
        // The package's launch intent, so MainActivity starts with the launcher action and
        // category.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val activity = controller.get()
        // Moves MainActivity to the me tab, whose panel the bridge's pick must reach.
        EventBusManager.post(TabRelocateEvent("", "me"))
        AnswersLanded.await()

        val bridge = WebFunManager(activity, null)
        bridge.send_gift("""{"gift":{"id":12,"name":"跑车"},"isBatchSend":false,"member":{"member_id":"m8","nickname":"小满"}}""")
        // Released right after send_gift; the checks below look only at the activity's fragments.
        bridge.release()

        val panel = until("the panel") {
            activity.supportFragmentManager.findFragmentByTag("conversationSendQuadeLioFragment") as SendQuadeLioFragment?
        }
        val grid = panel.requireView().requireViewById<RecyclerView>(R.id.rv_gift_list)
        // takeIf turns any count other than 2 into null, so the wait continues until both gifts
        // are bound.
        until("the gift list") { grid.adapter!!.itemCount.takeIf { it == 2 } }
        assertTrue(panel.isShow)
        // Gift 12 from the web page stays selected after the list loads, although gift 11 comes
        // first in it.
        assertEquals(12, panel.selectedGift.gift_id)

        panel.requireView().requireViewById<View>(R.id.btn_send_gift).performClick()
        val body = until("the send request") { sent.firstOrNull() }
        // The form body must name target m8, scene mine and count 1; the message shows the whole
        // body.
        assertTrue(body, body.contains("target_id=m8") && body.contains("scene_type=mine") && body.contains("count=1"))

        panel.requireView().requireViewById<View>(R.id.tv_gift_backpack).performClick()
        val backpack = until("the backpack") {
            activity.supportFragmentManager.findFragmentByTag("GiftBackpackDialog") as GiftBackpackDialog?
        }
        // Waits until the dialog's gifts list has entries, then checks it holds only 背包玫瑰.
        until("the backpack gifts") { backpack.gifts.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("背包玫瑰"), backpack.gifts.map { it.name })
        // Walks the activity through pause, stop and destroy before tearDown runs.
        controller.pause().stop().destroy()
    }
}
