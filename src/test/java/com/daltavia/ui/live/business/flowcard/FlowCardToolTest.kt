/*
 * Builds the presenter tool set for a plain host fragment, picks the flow-card tool, and makes its
 * panel view before the permission flag is set. Setting flowCardEntrance on the activity-scoped
 * LiveRoomViewModel and idling the looper lets the tool react. The test then checks that the tool
 * is shown, reads the panel label, clicks, and inspects the started intent.
 */
package com.daltavia.ui.live.business.flowcard

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.daltavia.ui.webview.container.TransparentWebViewActivity
import com.obrovan.core.liveroom.repo.bean.PermissionControlState
import com.obrovan.core.liveroom.ui.presentertools.PresenterToolType
import com.obrovan.core.liveroom.ui.presentertools.ToolService
import liveroom.LiveRoomViewModel
import me.daltavia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getActivityViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import webview2.H5Urls

// The presenter's flow-card tool (人气卡), made from /live/presenter_tool/flow_card: it shows while the
// entered room allows it, and a tap opens the flow-card page over the room.
@RunWith(RobolectricTestRunner::class)
class FlowCardToolTest {

    @Test
    fun flowCardToolOpensTheFlowCardPage() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            val activity = controller.get()
            val host = Fragment()
            // The host is added by tag only, with no view. Once attached, it can reach its
            // activity's view models, which the permission step below uses.
            activity.supportFragmentManager.beginTransaction().add(host, "tools").commitNow()
            val service = ToolService(host)
            val tool = service.getTool(PresenterToolType.FLOW_CARD)!!
            assertTrue(tool is FlowCardTool)
            // The view is made before the flag is set, so the checks below also cover the tool
            // picking up a later state change.
            val panelView = service.createView(PresenterToolType.FLOW_CARD, activity)!!
            // What EnterRoomCoroutine sets for the room's presenter while props are on.
            host.getActivityViewModel<LiveRoomViewModel>().permissionStateFlow.value = PermissionControlState(flowCardEntrance = true)
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(tool.isShown())
            assertEquals("人气卡", panelView.findViewById<TextView>(R.id.tv_three_card_name)!!.text.toString())

            service.onClick(PresenterToolType.FLOW_CARD, activity)
            // nextStartedActivity consumes the recorded intent, so a second call would return
            // null.
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(TransparentWebViewActivity::class.java.name, started.component!!.className)
            assertEquals(H5Urls.getFlowCardUrl(), started.getStringExtra("url"))
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
