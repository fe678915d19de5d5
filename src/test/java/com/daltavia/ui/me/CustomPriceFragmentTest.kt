/*
 * Price settings page (route /settings/custom_price): rows come from the CustomPriceData argument,
 * and a price picked in the picker is sent to the server and then shown in its row.
 */
package com.daltavia.ui.me

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.me.bean.CustomPriceData
import route.InjectionType
import me.daltavia.R
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import router.RouteTable
import router.Router
import route.RouteItem
import route.RouteMeta
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CustomPriceFragmentTest {

    /**
     * No dispatcher is set, so the server answers requests in the order responses were enqueued.
     */
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        // The generated route table is not in the build yet; the route it declares is registered here.
        RouteTable.instance.get().register(RouteMeta().apply {
            // FRAGMENT injection makes Router.createFragment build a CustomPriceFragment for this
            // path.
            pages["/settings/custom_price"] = RouteItem("/settings/custom_price", InjectionType.FRAGMENT, CustomPriceFragment::class.java)
        })
    }

    @After
    fun tearDown() {
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun pickedMessagePriceIsSentAndShown() {
        // One response for the single price-setting request. The double code 0 (outer and inside
        // data) is the success answer that lets the row update.
        server.enqueue(MockResponse().setBody("""{"code":0,"data":{"code":0}}"""))
        // Arguments are set before the fragment is added, so they are present when it builds its
        // rows.
        val page = Router.createFragment("/settings/custom_price") as Fragment
        page.arguments = Bundle().apply {
            // msgRoseCount 10 is the price shown at first, and the list 10, 20, 30 supplies the
            // picker's choices. The rule text fills custom_price_desc_tv.
            putSerializable(CustomPriceFragment.BUNDLE_CUSTOM_PRICE_DATA,
                CustomPriceData(msgRoseCount = 10, msgRoseCountList = listOf(10, 20, 30), rule = "收费规则"))
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so requireView works after the looper
        // idles.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val root = page.requireView()
        assertEquals("收费规则", root.findViewById<TextView>(R.id.custom_price_desc_tv)!!.text.toString())
        val list = root.findViewById<RecyclerView>(R.id.custom_price_recycler_view)!!
        // Measuring and laying out makes the RecyclerView create and bind its first row.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val row = list.getChildAt(0)!!
        assertEquals("私信收费", row.findViewById<TextView>(R.id.custom_price_item_title_tv)!!.text.toString())
        assertEquals("10", row.findViewById<TextView>(R.id.custom_price_item_desc_tv)!!.text.toString())

        row.findViewById<View>(R.id.custom_price_item_base)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val views = ArrayList<View>().also { collect(dialog.window!!.decorView, it) }
        // Picker value 2 selects the third choice, 30. The request body below carries index=2, the
        // position, not the price, and the row later shows 30.
        views.filterIsInstance<NumberPicker>().first().value = 2
        // first with a predicate throws if the dialog has no 确定 button.
        views.filterIsInstance<Button>().first { it.text == "确定" }.performClick()

        // Waits up to 10 seconds; a null result fails on !!. The path is compared without its
        // query string.
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("/v3/video_room/love_room/set_member_price", request.path!!.substringBefore('?'))
        assertEquals("type=3&index=2", request.body.readUtf8())
        val desc = row.findViewById<TextView>(R.id.custom_price_item_desc_tv)!!
        val deadline = System.currentTimeMillis() + 10_000
        // Each round idles the main looper and lays out again, so a rebound row shows the new
        // price. Gives up after 10 seconds.
        while (desc.text.toString() != "30" && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            list.measure(0, 0); list.layout(0, 0, 1000, 2000)
            Thread.sleep(20)
        }
        // Child 0 is looked up again because the row view may have been rebound or replaced since
        // it was first read.
        assertEquals("30", list.getChildAt(0)!!.findViewById<TextView>(R.id.custom_price_item_desc_tv)!!.text.toString())
    }

    /**
     * Depth-first walk that adds each view before its children, so the dialog's whole tree ends up
     * in out.
     */
    private fun collect(view: View, out: MutableList<View>) {
        out += view
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }
}
