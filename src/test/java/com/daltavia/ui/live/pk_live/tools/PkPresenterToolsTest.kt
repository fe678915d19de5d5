/*
 * Opens a PK room from its link against a mock server whose join answer sets show_top_btn. It then
 * builds the PK_HOT presenter tool with ToolService on the resumed page and checks the tool's
 * label before and after a tap. setUp registers both the link's route and the tool's route, so
 * ToolService can make HotPkTool from PK_HOT's route. The top_btn path answers code 0 and every
 * other path "{}". idleUntil advances the room's clock in 50 ms steps, with a cap per call.
 */
package com.daltavia.ui.live.pk_live.tools

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.network.NetworkService
import app.network3.NetworkManager
import app.schema.PkRoomSchemeHandler
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.live.base.BaseLiveRoomActivity
import com.daltavia.ui.live.pk_live.PkLiveFragment
import com.daltavia.ui.live.pk_live.tools.impl.HotPkTool
import com.daltavia.ui.me.bean.CurrentMember
import com.obrovan.core.liveroom.ui.presentertools.PresenterToolType
import com.obrovan.core.liveroom.ui.presentertools.ToolService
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
import org.robolectric.Shadows.shadowOf
import route.InjectionType
import route.RouteItem
import route.RouteMeta
import router.RouteTable
import scheme.SchemeHandler
import java.time.Duration

/**
 * In a PK room opened by its link, the presenter's 上热门 tool (made by ToolService from its
 * route) shows for a room with show_top_btn, and a tap that the server accepts marks it 热门中.
 */
@RunWith(RobolectricTestRunner::class)
class PkPresenterToolsTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // The join answer carries show_top_btn true, the case in which the tool is expected to
            // show.
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                when (request.requestUrl!!.encodedPath) {
                    "/v3/video_room/pk_live/join" -> """{"code":0,"data":{"room_id":"p7","live_id":"l7","mode":"110","show_top_btn":true}}"""
                    "/v3/video_room/pk_live/top_btn" -> """{"code":0}"""
                    else -> "{}"
                }
            )
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        ExtCurrentMember.save(null, CurrentMember().apply { id = "me" })
        RouteTable.instance.get().register(RouteMeta().apply {
            pages["/schema/pk_live_room"] = RouteItem("/schema/pk_live_room", InjectionType.COMPONENT, PkRoomSchemeHandler::class.java)
            // The route is taken from the enum itself, so the registered page is the one PK_HOT
            // resolves to.
            val hot = PresenterToolType.PK_HOT.route
            pages[hot] = RouteItem(hot, InjectionType.COMPONENT, HotPkTool::class.java)
        })
    }

    @After
    fun tearDown() {
        ExtCurrentMember.save(null, CurrentMember())
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    private fun idleUntil(done: () -> Boolean) {
        // The room's clock moves at most 12.5 s; the wait itself is bounded by the wall clock, as
        // the answers come on OkHttp's thread, however slow the machine.
        val deadline = System.currentTimeMillis() + 60_000
        // The count is local to each call: after 250 rounds (12_500 / 50) only pending tasks run
        // and the clock stops moving. done() is checked after each round, and a timeout returns
        // quietly.
        var moved = 0L
        while (System.currentTimeMillis() < deadline) {
            if (moved < 12_500) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) else shadowOf(Looper.getMainLooper()).idle()
            moved += 50
            if (done()) return
            Thread.sleep(10)
        }
    }

    /**
     * The page sits two fragment levels down; only a resumed PkLiveFragment counts.
     */
    private fun pkPage(screen: BaseLiveRoomActivity): PkLiveFragment? =
        screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<PkLiveFragment>().firstOrNull { it.isResumed }

    @Test
    fun hotToolShowsForTheRoomAndATapMarksItHot() {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertTrue(SchemeHandler.handle(Uri.parse("daltavia://me.daltavia/pk_live_room?id=p7&mode=110")))
        var intent: android.content.Intent? = null
        // The ?: keeps the first intent found, since reading nextStartedActivity takes it off the
        // list.
        idleUntil { intent = intent ?: shadowOf(home).nextStartedActivity; intent != null }
        val controller = Robolectric.buildActivity(BaseLiveRoomActivity::class.java, intent).setup()
        try {
            val screen = controller.get()
            idleUntil { pkPage(screen) != null }
            val tools = ToolService(pkPage(screen)!!)
            // Returns the tool's button view; !! fails if ToolService made no view for PK_HOT.
            val button = tools.createView(PresenterToolType.PK_HOT, screen)!!
            // Waits on the tool's own isShown, then the view's visibility is checked separately.
            idleUntil { tools.getTool(PresenterToolType.PK_HOT)!!.isShown() }
            assertEquals(View.VISIBLE, button.visibility)
            // The label is the TextView sjo inside the button.
            assertEquals("上热门", button.requireViewById<TextView>(R.id.sjo).text.toString())

            // The tap's request goes to the top_btn path, whose answer is code 0.
            button.performClick()
            idleUntil { button.requireViewById<TextView>(R.id.sjo).text.toString() == "热门中" }

            assertEquals("热门中", button.requireViewById<TextView>(R.id.sjo).text.toString())
        } finally {
            // The screen is closed even when an assertion fails.
            controller.pause().stop().destroy()
        }
    }
}
