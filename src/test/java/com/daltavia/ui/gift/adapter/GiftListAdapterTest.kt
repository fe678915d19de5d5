/*
 * The gift grid finds a gift's cell by its id.
 */
package com.daltavia.ui.gift.adapter

import androidx.test.core.app.ApplicationProvider
import com.daltavia.ui.gift.bean.Gift
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Builds a GiftListAdapter with a named gift 480 before gift 7 and checks that indexOfGift maps 7
 * to position 1, its index in the list given.
 */
@RunWith(RobolectricTestRunner::class)
class GiftListAdapterTest {
    @Test
    fun aGiftAfterTheBlindBoxIsFoundAtItsOwnCell() {
        val blindBox = Gift(480, 100).apply { name = "幸运盲盒" }
        val adapter = GiftListAdapter(ApplicationProvider.getApplicationContext(), listOf(blindBox, Gift(7, 10)), "live_room", 0, 0)
        assertEquals(1, adapter.indexOfGift(7))
    }
}
