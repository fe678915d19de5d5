/*
 * Tests the presenter tool grid adapter and two tools that ToolService builds from route-table
 * entries registered in the test itself. setUp registers the online-support tool's route and
 * creates a ToolService on a headless fragment in a fresh activity. The tests then check the
 * quick-slot layout and edit-mode removal, the all-mics switch request sent to a mock server, and
 * the more-tools panel being placed in the gift area with a beauty tool.
 */
package com.daltavia.ui.live.business.tools

import app.network.NetworkService
import app.network3.NetworkManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obrovan.core.liveroom.ui.presentertools.PresenterTool
import com.obrovan.core.liveroom.ui.presentertools.PresenterToolType
import com.obrovan.core.liveroom.ui.presentertools.ToolService
import me.daltavia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import route.InjectionType
import route.RouteItem
import route.RouteMeta
import router.RouteTable
import java.util.concurrent.TimeUnit

/** The presenter tool panel's quick slots and the room-wide mic switch tool, tools made from their routes. */
@RunWith(RobolectricTestRunner::class)
class PresenterToolPanelTest {

    private lateinit var activity: FragmentActivity
    private lateinit var service: ToolService

    @Before
    fun setUp() {
        val route = PresenterToolType.ONLINE_SERVICE.route
        RouteTable.instance.get().register(RouteMeta().apply {
            // Maps the tool type's route to its class as a component, which is what lets getTool
            // below build an OnlineServiceTool.
            pages[route] = RouteItem(route, InjectionType.COMPONENT, OnlineServiceTool::class.java)
        })
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = Fragment()
        activity.supportFragmentManager.beginTransaction().add(host, "tools").commitNow()
        service = ToolService(host)
    }

    @Test
    fun quickSlotsShowTheToolAndEditModeRemovesIt() {
        val tool = service.getTool(PresenterToolType.ONLINE_SERVICE)!!
        val removed = ArrayList<PresenterTool>()
        // The 4 matches the grid's column count below. Removals are collected so the test can
        // check which tool was handed back.
        val adapter = PresenterToolAdapter(activity, service, 4, false, { removed.add(it) }, {})
        val list = RecyclerView(activity).apply { layoutManager = GridLayoutManager(activity, 4) }
        activity.setContentView(list)
        list.adapter = adapter
        adapter.submitList(listOf(tool))
        // Moves the only tool from slot 0 to slot 2, which leaves slot 0 as an empty cell.
        adapter.moveItem(0, 2)
        adapter.setEditMode(true)
        // An exact measure and layout makes the RecyclerView create its child views without a real
        // window pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 800)

        // Only real tools are reported. The empty slot adds no type.
        assertEquals(listOf(PresenterToolType.ONLINE_SERVICE), adapter.getToolTypes())
        // The empty slot 0 keeps its cell but is INVISIBLE.
        assertEquals(View.INVISIBLE, list.getChildAt(0).visibility)
        val cell = list.getChildAt(2)
        assertEquals(View.VISIBLE, cell.visibility)
        assertEquals("在线支持", cell.requireViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(View.VISIBLE, cell.requireViewById<View>(R.id.iv_edit).visibility)
        // In edit mode a click on the cell hands the tool to the removal callback instead of
        // running it.
        cell.requireViewById<View>(R.id.click).performClick()
        assertSame(tool, removed.single())
    }

    @Test
    fun micToggleClosesEveryMicOfTheRoom() {
        // This test uses its own server, started and shut down within the test, since the other
        // tests make no network calls.
        val server = MockWebServer()
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        try {
            // One queued answer serves the single switch request.
            server.enqueue(MockResponse().setBody("""{"code":0}"""))
            val route = PresenterToolType.MIC_TOGGLE.route
            RouteTable.instance.get().register(RouteMeta().apply {
                pages[route] = RouteItem(route, InjectionType.COMPONENT, MicToggleTool::class.java)
            })
            // The mics are open, so the tap asks for mode 2 (close all).
            service.onClick(PresenterToolType.MIC_TOGGLE, activity)
            // Waits up to ten seconds. The !! fails the test if no request arrived.
            val request = server.takeRequest(10, TimeUnit.SECONDS)!!
            // encodedPath leaves out the query, which is checked separately.
            assertEquals("/v3/video_room/mic/switch_all_mic", request.requestUrl!!.encodedPath)
            assertEquals("2", request.requestUrl!!.queryParameter("mic_status"))
        } finally {
            // The finally block restores the network config even when an assertion fails, so later
            // tests do not reach a closed server.
            NetworkService.config.reset()
            NetworkManager.resetData()
            server.shutdown()
        }
    }

    @Test
    fun moreToolsToolOpensThePanelWithTheBeautyTool() {
        val giftArea = android.widget.FrameLayout(activity).apply { id = R.id.room_gift_container }
        activity.setContentView(giftArea)
        // Both tools come from the route table's /live/presenter_tool entries.
        service.onClick(PresenterToolType.MORE_TOOLS, activity)
        // Runs the panel's fragment transaction before it is looked up by tag.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()

        val panel = activity.supportFragmentManager.findFragmentByTag(MoreToolsTool.PANEL) as LiveMoreToolsFragment
        // The panel's view sits directly inside the gift area view set as content.
        assertSame(giftArea, panel.requireView().parent)
        assertEquals(true, panel.tools.any { it is BeautyTool })
    }
}
