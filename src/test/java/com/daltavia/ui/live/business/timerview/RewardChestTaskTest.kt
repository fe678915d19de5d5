package com.daltavia.ui.live.business.timerview

import android.os.Looper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.network.NetworkService
import app.network3.NetworkManager
import chat.ChatPayloadImpl
import com.obrovan.data.live.bean.LiveRoom
import density.getDp
import im.chat.StandInImService
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The private room's reward chest task: a LIVE_PRIVATE_TASK_NOTICE of the room's IM naming the
// presenter and a member who are both on mic is shown (RewardChestTaskViewModel), and the timer
// overlay moves its hang-up row down for it (MatchTaskRewardCollectLambda).
@RunWith(RobolectricTestRunner::class)
class RewardChestTaskTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        // Every path gets the same answer. The member list it carries is what puts both ids named
        // by the notice on mic.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                """{"code":0,"data":{"mode":3,"live_mode":3,"room_id":77,"live_id":5,"status":"live","chat_room_id":"im77",
                    "owner_member":{"id":"host1","mic_id":1,"mic_type":"video"},
                    "live_members":[{"id":"host1","mic_id":1,"mic_type":"video"},{"id":"m2","mic_id":2,"mic_type":"video"}]}}""")
        }
        server.start()
        // The base URL must point at the mock server before any repository call, or requests would
        // go to the configured host.
        NetworkService.config.server.baseUrl = server.url("/").toString()
        // Cleared after the base URL changes so no cached network state from an earlier test is
        // reused; tearDown clears it again for the next one.
        NetworkManager.resetData()
    }

    @After
    fun tearDown() {
        NetworkManager.resetData()
        NetworkService.config.reset()
        server.shutdown()
    }

    @Test
    fun taskOfAPairOnMicMovesTheHangUpRow() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            val fragment = LivePrivateTimerFragment()
            controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            // The repository the fragment's view model observes, so entering the room here is what
            // the fragment reacts to.
            val repo = fragment.liveRoomViewModel.liveRoomRepo
            runBlocking {
                repo.enterLiveRoom(3, 77L, 5L, null, "im77")
                // The LiveRoom passed in carries the same room 77, live 5 and mode 3 as the server
                // body, so the check matches the entered room.
                repo.checkRoomState(LiveRoom().apply { roomId = 77L; liveId = 5L; mode = 3 })
            }
            val row = fragment.mBinding!!.hangUpLayout
            // Read fresh on every call, because the row's layout params are replaced or changed
            // only on the main looper.
            fun margin() = (row.layoutParams as ConstraintLayout.LayoutParams).topMargin
            val im = GlobalContext.get().get<StandInImService>()
            val notice = """{"msgType":"LIVE_PRIVATE_TASK_NOTICE","cupid":"host1","memberId":"m2","tasks":[{"process_id":"p1","status":1}]}"""
            val until = System.currentTimeMillis() + 10_000
            // The notice is sent again on every pass, so the test does not depend on when the
            // collectors start listening. The loop stops as soon as the margin is 52dp; the
            // assertion after it reports a timeout.
            while (margin() != getDp(52) && System.currentTimeMillis() < until) {
                im.receive(ChatPayloadImpl(notice))
                // Background work runs in real time, so the sleep gives it a moment before the
                // idle runs whatever it posted to the main thread.
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
            // The viewer is in the audience, so the row moves down by the task's height.
            assertEquals(getDp(52), margin())
        } finally {
            // Runs even on failure so the activity and fragment are torn down. The idle that
            // follows runs the callbacks the teardown posts.
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
