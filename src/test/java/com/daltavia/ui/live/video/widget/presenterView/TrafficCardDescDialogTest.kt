/*
 * Registers the flow card description route by hand and sets a V3 configuration whose traffic-card
 * test group has one description text. It then builds the dialog through the router, shows it, and
 * checks the text and that the close button removes it. The configuration is held globally, so
 * tearDown sets it back to null.
 */
package com.daltavia.ui.live.video.widget.presenterView

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.daltavia.model.config.V3Configuration
import com.daltavia.utils.ConfigHolder
import me.daltavia.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import route.InjectionType
import route.RouteItem
import route.RouteMeta
import router.RouteTable
import router.Router

/** The traffic-card description (route /live/flow_card_desc) shows the test group's texts from the V3 config and closes. */
@RunWith(RobolectricTestRunner::class)
class TrafficCardDescDialogTest {

    @After
    fun tearDown() {
        ConfigHolder.setV3Configuration(null)
    }

    @Test
    fun showsTheConfiguredTextsAndCloses() {
        // Filling the route table here lets Router.build resolve the path to the dialog class as a
        // fragment.
        RouteTable.instance.get().register(RouteMeta().apply {
            pages["/live/flow_card_desc"] = RouteItem("/live/flow_card_desc", InjectionType.FRAGMENT, TrafficCardDescDialog::class.java)
        })
        ConfigHolder.setV3Configuration(V3Configuration().apply {
            three_room_traffic_card_audience_style_test_group = V3Configuration.threeRoomTrafficCardAudienceStyle().apply {
                traffic_card_desc1 = "上麦即送流量卡"
            }
        })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The cast fails if the route yields anything other than this dialog.
        val dialog = Router.build("/live/flow_card_desc").navigate() as TrafficCardDescDialog
        dialog.show(activity.supportFragmentManager, "traffic_card_desc")
        // show commits its fragment transaction on the main looper, and idling runs that commit so
        // requireView has a view.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("上麦即送流量卡", dialog.requireView().requireViewById<TextView>(R.id.tv_desc1).text.toString())
        dialog.requireView().requireViewById<android.view.View>(R.id.iv_close).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After the close tap and another looper run, no fragment holds the tag, which means the
        // dialog was dismissed.
        assertNull(activity.supportFragmentManager.findFragmentByTag("traffic_card_desc"))
    }
}
