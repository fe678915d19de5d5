/*
 * F11: /live/flow_card_desc (as AppRouterModule lists it) opens the traffic-card description;
 * the test group's texts come from the V3 configuration, with the matchmaker titles replaced in
 * vest builds, and the close button dismisses it.
 */
package com.daltavia.ui.live.video.widget.presenterView

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.daltavia.model.config.V3Configuration
import com.daltavia.utils.ConfigHolder
import me.daltavia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import route.InjectionType
import route.RouteItem
import route.RouteMeta
import router.RouteTable
import router.Router

@RunWith(RobolectricTestRunner::class)
class TrafficCardDescDialogTest {

    @Test
    fun showsConfiguredTextsAndCloses() {
        RouteTable.instance.get().register(RouteMeta().apply {
            pages["/live/flow_card_desc"] = RouteItem("/live/flow_card_desc", InjectionType.FRAGMENT, TrafficCardDescDialog::class.java)
        })
        ConfigHolder.setV3Configuration(V3Configuration().apply {
            three_room_traffic_card_audience_style_test_group = V3Configuration.threeRoomTrafficCardAudienceStyle().apply {
                traffic_card_desc1 = "红娘月老的流量卡"
                matching_desc_title = "红娘匹配"
            }
        })
        val dialog = Router.getFragment("/live/flow_card_desc") as DialogFragment
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        dialog.showNow(activity.supportFragmentManager, "flow_card_desc")

        val root = dialog.requireView()
        assertEquals("主持人的流量卡", root.findViewById<TextView>(R.id.tv_desc1)!!.text.toString())
        assertEquals("主持人匹配", root.findViewById<TextView>(R.id.tv_matching_title)!!.text.toString())

        root.findViewById<android.view.View>(R.id.iv_close)!!.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        assertNull(activity.supportFragmentManager.findFragmentByTag("flow_card_desc"))
    }
}
