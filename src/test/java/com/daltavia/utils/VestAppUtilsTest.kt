package com.daltavia.utils

import com.daltavia.model.config.V3Configuration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The vest switches the screens ask: the built-in flavor names the vest login routes, the
// remote review switch of the running channel decides review alone (by minimum version), and the
// live list starts at page 1 with hosts, else at the remote first page or 3.
@RunWith(RobolectricTestRunner::class)
class VestAppUtilsTest {

    @After
    fun tearDown() {
        ConfigHolder.setV3Configuration(null)
    }

    private fun remote(review: Map<String, Any?>, market: Map<String, Any?> = emptyMap()) {
        ConfigHolder.setV3Configuration(V3Configuration().apply {
            vest_app_channel_review_switch = mapOf("1700b533" to review)
            vest_app_market_config = mapOf("1700b533" to market)
        })
    }

    @Test
    fun flavorRoutesReviewSwitchAndFirstPage() {
        assertEquals("/login/guide_vest", VestAppUtils.getLoginConfig()?.guide?.router)
        assertEquals("/member/detail/fragment_vest", VestAppUtils.getFlavorConfig()?.member_detail?.router)
        // The test app's channel is neither the Huawei market nor in check_market_list.
        assertFalse(VestAppUtils.isInReview())
        assertEquals(3, VestAppUtils.getLiveListFirstPage())

        remote(mapOf("official" to """{"min_version":"daltavia-9"}""", "live_list_first_page" to 2.0))
        assertFalse(VestAppUtils.isInReview())
        assertEquals(2, VestAppUtils.getLiveListFirstPage())

        remote(mapOf("official" to """{"min_version":"daltavia-8.6.1"}"""), mapOf("hosts" to listOf("h1")))
        assertTrue(VestAppUtils.isInReview())
        assertEquals(1, VestAppUtils.getLiveListFirstPage())
    }

    @Test
    fun reviewSwitchComparesVersionsByNumber() {
        // A plain min_version above the build (8.6.228) leaves the channel out of review.
        remote(mapOf("official" to """{"min_version":"8.7.0"}"""))
        assertFalse(VestAppUtils.isInReview())
        // 228 is above 30, though "228" sorts below "30" as text.
        remote(mapOf("official" to """{"min_version":"daltavia-8.6.30"}"""))
        assertTrue(VestAppUtils.isInReview())
    }
}
