/*
 * A family room opened in the live container hands the entered room's events on to its page:
 * a member on a video mic who has not passed real-name authentication gets the real-name prompt
 * (startRoom's check, on when the configuration asks for it), and the room's answer lays the task
 * float out for a family room.
 */
package com.daltavia.feature.live.familyroom

import android.content.Intent
import android.os.Looper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.account.AccountInfoManager
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.config.ConfigurationModel
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.live.base.BaseLiveRoomActivity
import com.daltavia.ui.live.base.model.BaseLiveRoom
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.utils.ConfigHolder
import com.obrovan.core.liveroom.ui.auth.VideoRoomRealNameAuthDialog
import liveroom.LiveRoomViewModel
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Checks the family room page inside BaseLiveRoomActivity, with a server whose join answer is a
 * mode-11 room where member "me" sits on video mic 2.
 */
@RunWith(RobolectricTestRunner::class)
class FamilyRoomEventsTest {
    private val server = MockWebServer()
    /**
     * Set by openFamilyRoom and destroyed in tearDown.
     */
    private var controller: ActivityController<BaseLiveRoomActivity>? = null

    @Before
    fun setUp() {
        // Member id "me" is saved here and in the account info, matching the second seat in the
        // server's live_members.
        ExtCurrentMember.save(null, CurrentMember().apply { id = "me" })
        AccountInfoManager.saveUserInfo("""{"id":"me"}""")
        server.dispatcher = object : Dispatcher() {
            // Only the join path ("new_live_room/") gets the room; every other request gets empty
            // data with code 0.
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                if (request.requestUrl!!.encodedPath.contains("new_live_room/")) {
                    """{"code":0,"data":{"mode":11,"live_mode":11,"room_id":77,"live_id":5,"status":"live","chat_room_id":"im77",
                    "rtc_server":{"channel_id":"ch77","access_token":"tk77"},
                    "owner_member":{"id":"host1","nickname":"Host","mic_id":1,"mic_type":"video"},
                    "live_members":[{"id":"host1","nickname":"Host","mic_id":1,"mic_type":"video"},{"id":"me","nickname":"Me","mic_id":2,"mic_type":"video"}]}}"""
                } else {
                    """{"code":0,"data":{}}"""
                }
            )
        }
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        // Cleared so the real-name flag set by one test does not carry over to the next.
        ConfigHolder.configuration = null
        ExtCurrentMember.save(null, CurrentMember())
        AccountInfoManager.saveUserInfo("")
        // Resets the static room mode that entering a mode-11 room leaves behind.
        LiveRoomViewModel.mode = 0
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    /**
     * Unlike a loop that advances the clock, idle() runs only tasks that are already due and does
     * not move virtual time; the test thread sleeps 20 ms of real time between checks, for up to
     * 20 s.
     */
    private fun idleUntil(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    private fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }

    private fun openFamilyRoom(): FamilyRoomFragment {
        // The intent's mode "11" matches the mode in the server's answer.
        val intent = Intent(RuntimeEnvironment.getApplication(), BaseLiveRoomActivity::class.java)
            .putExtra(BaseLiveRoomActivity.LIVE_ROOM, BaseLiveRoom().apply { room_id = "v77"; new_room_id = "77"; live_id = "5"; mode = "11" })
        controller = Robolectric.buildActivity(BaseLiveRoomActivity::class.java, intent).setup()
        val activity: FragmentActivity = controller!!.get()
        val page = { activity.supportFragmentManager.fragments.flatMap { it.all() }.filterIsInstance<FamilyRoomFragment>().firstOrNull() }
        // The family page is nested inside the container's fragments, so the whole tree is
        // searched until it appears.
        assertTrue(idleUntil { page() != null })
        return page()!!
    }

    @Test
    fun memberOnAVideoMicWithoutRealNameGetsThePrompt() {
        // The flag is set before the room opens, so startRoom's check sees it when the room is
        // entered.
        ConfigHolder.configuration = ConfigurationModel().apply { video_mic_real_name_auth = 1 }
        val page = openFamilyRoom()
        // The prompt is added to the page's own child fragment manager, under this tag.
        assertTrue(idleUntil { page.childFragmentManager.findFragmentByTag("VideoRoomRealNameAuthDialog") != null })
    }

    @Test
    fun roomAnswerLaysTheTaskFloatOutForAFamilyRoom() {
        val page = openFamilyRoom()
        // The layout params are read again on each check, so a newly assigned params object is
        // seen.
        val params = { page.mBinding.familyRoomTaskFl.layoutParams as ConstraintLayout.LayoutParams }
        // 160 dp is converted to pixels with the same helper, so the check does not depend on
        // screen density.
        assertTrue(idleUntil { params().bottomMargin == common.DensityUtils.dpToPx(160) })
        // The task float stays hidden in a family room.
        assertEquals(android.view.View.GONE, page.mBinding.taskFloat.visibility)
    }
}
