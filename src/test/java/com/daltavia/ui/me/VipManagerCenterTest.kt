/*
 * The VIP privileges link (/schema/membership_privilege_management) opens the privileges page with
 * the expiry date; its auto-renewal entry hands the date on to the renewal screen and its bubble
 * entry opens the bubble shop. The route entry is the one AppRouterModule declares, registered
 * here while that generated table is out of the build.
 */
package com.daltavia.ui.me

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.schema.VipCenterHandler
import com.daltavia.ui.pay.AutoRenewalManagerActivity
import me.daltavia.R
import org.junit.Assert.assertEquals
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

@RunWith(RobolectricTestRunner::class)
class VipManagerCenterTest {

    @Test
    fun linkOpensPrivilegesPageAndItsEntries() {
        RouteTable.instance.get().register(RouteMeta().apply {
            pages["/schema/membership_privilege_management"] = RouteItem(
                "/schema/membership_privilege_management", InjectionType.COMPONENT, VipCenterHandler::class.java
            )
        })
        val top = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        SchemeHandler.handle(Uri.parse("daltavia://me.daltavia/membership_privilege_management?vip_expire_time_ymd=2027-01-31"))

        val intent = shadowOf(top).nextStartedActivity
        assertEquals(VipManagerCenterActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(VipManagerCenterActivity::class.java, intent).setup().get()

        page.findViewById<android.view.View>(R.id.renewal_entry)!!.performClick()
        val renewal = shadowOf(page).nextStartedActivity
        assertEquals(AutoRenewalManagerActivity::class.java.name, renewal.component!!.className)
        assertEquals("2027-01-31", renewal.getStringExtra("pref_vip_expire_time"))

        page.findViewById<android.view.View>(R.id.bubble_entry)!!.performClick()
        assertEquals(MsgBubbleShopActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }
}
