/*
 * Opens the member card through MemberDetailHelper for member m8, page page_love_video and room
 * 12, against a local server that answers the family info and crystal box requests and gives code
 * 0 to the rest. One test checks the family wall: its name, the invite request and the family home
 * launch. The other checks that the crystal box entry opens the open dialog with the box's gift
 * and closes the card. Each test finishes its activity in finally, so the card is torn down even
 * when an assertion fails.
 */
package com.daltavia.ui.live.video.widget.view

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.feature.live.familymanage.FamilyHomeActivity
import com.daltavia.ui.live.blessed_bag.dialog.OpenRalnoLinDialog
import memberdetail.MemberDetailHelper
import me.daltavia.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

/** The member card a room opens shows the member's family wall and crystal box. */
@RunWith(RobolectricTestRunner::class)
class MemberCardWallsTest {
    private val server = MockWebServer()
    private val seen = CopyOnWriteArrayList<RecordedRequest>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                seen += request
                // Answers are picked by path prefix, so the query string never changes which body
                // is returned.
                val path = request.path!!
                return MockResponse().setBody(
                    when {
                        // family_id f1 differs from self_family_id f9 and is_invitable is true;
                        // the first test expects an invite button and is_my_family false from
                        // these.
                        path.startsWith("/v3/family_union/family_member_info") ->
                            """{"code":0,"data":{"is_invitable":true,"family_id":"f1","self_family_id":"f9","family_info":{"id":"f1","name":"星河家族"}}}"""
                        // The box holds gift 7 marked free, and the open dialog must receive both.
                        path.startsWith("/v3/relations/bosom_friends_crystal_box_detail") ->
                            """{"code":0,"data":{"crystal_box":{"untreated_gift_count":2,"friend_type_id":1,"is_free_gift":1,"gift":{"id":7,"price":10}}}}"""
                        else -> """{"code":0}"""
                    }
                )
            }
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
    }

    @After
    fun tearDown() {
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
    }

    private fun openCard(): Pair<FragmentActivity, LiveMemberDetailDialog> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        MemberDetailHelper.showDetailDialog(activity, "m8", "page_love_video", "12")
        shadowOf(Looper.getMainLooper()).idle()
        // The helper adds the card under the tag LiveMemberDetailDialog; the cast fails if no
        // fragment holds that tag.
        return activity to activity.supportFragmentManager.findFragmentByTag("LiveMemberDetailDialog") as LiveMemberDetailDialog
    }

    @Test
    fun familyWallInvitesTheMemberAndOpensTheFamilyHome() {
        val (activity, card) = openCard()
        try {
            val walls = card.mBinding!!
            // The walls fill in only after the family answer lands off the main thread, so the
            // test waits for the invite button first.
            waitFor { walls.tvInviteFamily.visibility == View.VISIBLE }
            assertEquals(View.VISIBLE, walls.liveMemberFamilyWall.visibility)
            assertEquals("星河家族", walls.liveMemberFamilyName.text.toString())
            // This request sends an empty live_id and mode 0, while the invite below sends live_id
            // 0.
            assertTrue(seen.any { it.path == "/v3/family_union/family_member_info?member_id=m8&room_id=12&live_id=&mode=0" })

            walls.tvInviteFamily.performClick()
            // The invite takes family f1 from the answer and room 12 from the helper call.
            waitFor { seen.any { it.path!!.startsWith("/v3/family_union/family_invite") } }
            assertEquals(
                "/v3/family_union/family_invite?target_id=m8&family_id=f1&room_id=12&live_id=0",
                seen.first { it.path!!.startsWith("/v3/family_union/family_invite") }.path
            )

            walls.liveMemberFamilyWall.performClick()
            // The wall tap starts the family home for f1; is_my_family is read with the default
            // true, so false must have been put in explicitly.
            val home = shadowOf(activity).nextStartedActivity
            assertEquals(FamilyHomeActivity::class.java.name, home.component!!.className)
            assertEquals("f1", home.getStringExtra("family_id"))
            assertFalse(home.getBooleanExtra("is_my_family", true))
        } finally {
            activity.finish()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun crystalBoxOpensTheOpenCrystalDialog() {
        val (activity, card) = openCard()
        try {
            val entry = card.mBinding!!.liveMemberCrystalBox
            // The entry shows only after the crystal box answer lands.
            waitFor { entry.visibility == View.VISIBLE }
            entry.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The open dialog is found under the tag OpenLuckyBagDialog.
            val open = activity.supportFragmentManager.findFragmentByTag("OpenLuckyBagDialog") as OpenRalnoLinDialog
            assertEquals("m8", open.targetId)
            assertEquals(7, open.giftId)
            assertTrue(open.isFreeGift)
            assertEquals("page_love_video", open.pageFrom)
            // Opening the box also dismisses the member card.
            assertFalse(card.isAdded)
            open.dismissAllowingStateLoss()
        } finally {
            activity.finish()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
