/*
 * Builds LiveMember and CustomMsg by hand and checks values derived from their fields, with no
 * views or network involved.
 */
package com.daltavia.model.live

import com.daltavia.model.live.custom.CustomMsg
import com.daltavia.ui.gift.bean.Gift
import com.daltavia.ui.me.bean.V2Member
import com.obrovan.data.account.bean.ClientLocation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// A room member's location text (reported province, else the plain location, plus a
// different city), and a room message's gift total and member-pair match.
@RunWith(RobolectricTestRunner::class)
class RoomMessageModelsTest {

    @Test
    fun memberLocationText() {
        val member = LiveMember().apply { location = "浙江" }
        assertEquals("浙江", member.getLocationWithCity())
        member.current_location = ClientLocation().apply { province = "广东"; city = "深圳" }
        // Worked: province 广东 with a different city 深圳 gives 广东深圳. For 北京/北京 the city equals the
        // province and is dropped.
        assertEquals("广东深圳", member.getLocationWithCity())
        member.current_location = ClientLocation().apply { province = "北京"; city = "北京" }
        assertEquals("北京", member.getLocationWithCity())
    }

    @Test
    fun giftTotalAndPair() {
        val msg = CustomMsg()
        // With no gift set the total is 0 and no error is raised.
        assertEquals(0, msg.getGiftTotalPrice())
        msg.gift = Gift().apply { price = 52; count = 3 }
        // Worked: price 52 × count 3 = 156.
        assertEquals(156, msg.getGiftTotalPrice())

        msg.member = V2Member().apply { id = "3" }
        msg.follow_member = V2Member().apply { id = "7" }
        // Matches either the member id "3" or the follow_member id "7"; "5" and the empty string
        // match neither.
        assertTrue(msg.inPrintPair("7"))
        assertTrue(msg.inPrintPair("3"))
        assertFalse(msg.inPrintPair("5"))
        assertFalse(msg.inPrintPair(""))
    }
}
