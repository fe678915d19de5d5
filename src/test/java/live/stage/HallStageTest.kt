/*
 * A family hall room's stage shows the audio mic slots that AudioMicViewModel builds: eight slots
 * (mics 1 to 8), the member of the room's audio seat on his mic and the others empty; a tap on an empty
 * slot checks that audio mic with the server and then applies for it.
 */
package live.stage

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.errors.RoomMode
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.feature.live.familyroom.FamilyRoomFragment
import com.daltavia.feature.live.familyroom.stage.FamilyRoomStageFragment
import com.obrovan.data.live.bean.LiveRoom
import ktv.Member2
import ktv.MicSeat2
import ktv.SeatInfo
import me.daltavia.R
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
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class HallStageTest {
    private val server = MockWebServer()
    /**
     * Copy-on-write list, because the dispatcher thread appends entries while the test thread
     * reads them.
     */
    private val requests = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        // Every request gets the same success body with null data, so no call the stage makes is
        // left waiting on an empty response queue.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Each entry joins the path and the UTF-8 body with a space, so asserts can search
                // query parameters and form fields in one string.
                requests.add(request.path.orEmpty() + " " + request.body.readUtf8())
                return MockResponse().setBody("""{"code":0,"data":null}""")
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

    /**
     * Checks the condition for up to 30 seconds and moves the main looper's clock 200 ms per round
     * so delayed posts run too. On timeout it returns quietly and leaves the failure to the
     * caller's asserts.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(10)
        }
    }

    /** A family hall room whose audio mic 3 holds a member; answers its stage list once the slots show. */
    private fun openHall(controller: org.robolectric.android.controller.ActivityController<FragmentActivity>): RecyclerView {
        val page = FamilyRoomFragment.newInstance(12L, 34L, RoomMode.FAMILY_HALL.value, null)
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // Runs the work queued by the commit, so the stage child fragment exists before it is
        // looked up by tag.
        shadowOf(Looper.getMainLooper()).idle()
        val stage = page.childFragmentManager.findFragmentByTag(FamilyRoomStageFragment.TAG) as FamilyRoomStageFragment
        // Seat id 3 of type audio holds member 9. Adapter positions start at zero, so this member
        // is expected at position 2, while position 1 is mic 2 and empty.
        page.liveRoomViewModel.micSeatsFlow.value = listOf(MicSeat2(Member2("9", nickname = "小美"), SeatInfo(seatId = 3, type = "audio")))
        // Room id 12 and the family hall mode set here are what the check request must later carry
        // as room_id=12.
        page.mRoomViewModel.setRoom(LiveRoom().apply { roomId = 12L; liveId = 35L; mode = RoomMode.FAMILY_HALL.value })
        val hall = stage.mBinding.hallStage
        // The stage counts as ready once position 2 is laid out with a name view.
        waitFor { hall.findViewHolderForAdapterPosition(2)?.itemView?.findViewById<TextView>(R.id.name_text) != null }
        return hall
    }

    @Test
    fun familyHallStageShowsEightMicSlotsWithTheSeatedMember() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            val hall = openHall(controller)

            assertEquals(View.VISIBLE, hall.visibility)
            // Eight slots are expected although only one seat was supplied.
            assertEquals(8, hall.adapter?.itemCount)
            val seated = hall.findViewHolderForAdapterPosition(2)!!.itemView
            assertEquals("小美", seated.findViewById<TextView>(R.id.name_text)!!.text.toString())
            // Position 0 is mic 1, an empty slot titled by its number.
            val empty = hall.findViewHolderForAdapterPosition(0)!!.itemView
            assertEquals("1号麦", empty.findViewById<TextView>(R.id.title)!!.text.toString())
        } finally {
            // Runs pause, stop and destroy even when an assert fails, so the activity does not
            // outlive the test.
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun tappingAnEmptyHallSlotChecksThatAudioMicAndAppliesForIt() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            val hall = openHall(controller)
            // Position 1 is mic 2, an empty slot.
            hall.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            waitFor { requests.any { "operate_mic" in it } }

            // first throws if no check request was logged, so the test also fails when the apply
            // is sent without a prior check.
            val check = requests.first { "video_room_base/check" in it }
            // seat=2 shows the tapped position 1 was mapped to mic number 2, and mic_type=audio
            // that the hall uses audio mics.
            assertTrue(check, "room_id=12" in check && "seat=2" in check && "mic_type=audio" in check)
            val apply = requests.first { "operate_mic" in it }
            // Loose match: audio and 12 only need to appear somewhere in the path or body.
            assertTrue(apply, "audio" in apply && "12" in apply)
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
