/*
 * Opens live rooms one after another in BaseLiveRoomActivity against a MockWebServer whose answers
 * are keyed by room id, and checks that each room's pages read only that room's answer. Each test
 * fills `answers`, then calls open(), which destroys the previous activity, clears `requests` and
 * starts a new activity. The lambda that open() returns walks the fragment tree each time it is
 * called. idleUntil drives the main looper while the server's answers arrive on other threads, and
 * asked() filters the recorded requests by path so the banner's query ids can be compared. setUp
 * must run first: it signs in member "me" and points the network base URL at the server, and
 * tearDown undoes both.
 */
package com.daltavia.feature.live

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.errors.RoomMode
import app.network.NetworkService
import app.network3.NetworkManager
import app.rtc.RtcEventDispatcher
import com.daltavia.core.rtc.RtcService
import com.daltavia.feature.live.familyroom.ktv.FamilyKtvFragment
import com.daltavia.feature.live.matchroom.LiveMatchRoomFragment
import com.daltavia.live.view.banner.ui.DalmeDexFragment
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.live.base.BaseLiveRoomActivity
import com.daltavia.ui.live.base.model.BaseLiveRoom
import com.daltavia.ui.live.business.guestbottom.EmptyLivingHintDialog
import com.daltavia.ui.me.bean.CurrentMember
import liveroom.LiveRoomViewModel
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Rooms entered one after another in the live container: the next room starts from its own answer, so an
 * audio room after a video room shows no topic and its banner asks with its own ids, and a family room's
 * KTV page takes its own presenter, not the member who hosted the room before; a presented room shows no
 * empty-room hint.
 */
@RunWith(RobolectricTestRunner::class)
class NextRoomTest {
    private val server = MockWebServer()
    /**
     * Written by the server's dispatch threads and read by the test thread, hence a copy-on-write
     * list.
     */
    private val requests = CopyOnWriteArrayList<RecordedRequest>()
    private var controller: ActivityController<BaseLiveRoomActivity>? = null
    /**
     * Join answers keyed by room id as a string, such as "77", plus an optional "slide" key for
     * the swipe list.
     */
    private val answers = HashMap<String, String>()

    /**
     * `extra` is pasted just before "rtc_server", so it must end with a comma, as the topic and
     * ktv_channel_id fragments do; mode fills both mode and live_mode.
     */
    private fun room(mode: Int, roomId: Int, liveId: Int, host: String, mic: String, extra: String = "") =
        """{"code":0,"data":{"mode":$mode,"live_mode":$mode,"room_id":$roomId,"live_id":$liveId,"status":"live","chat_room_id":"im$roomId",$extra
        "rtc_server":{"channel_id":"ch$roomId","access_token":"tk$roomId"},"owner_member":{"id":"$host","nickname":"Host","mic_id":1,"mic_type":"$mic"},
        "live_members":[{"id":"$host","nickname":"Host","mic_id":1,"mic_type":"$mic"}]}}"""

    @Before
    fun setUp() {
        // Member "me" is signed in before any room opens; the family KTV test hosts its first room
        // as this same id.
        ExtCurrentMember.save(null, CurrentMember().apply { id = "me"; token = "t1" })
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests.add(request)
                // The body is cloned before reading, so the recorded request keeps its body
                // intact.
                val asked = request.path!! + request.body.clone().readUtf8()
                return MockResponse().setBody(when {
                    // A path or body holding "room_id=82" picks answers["82"]; a room id with no
                    // entry makes first() throw inside the dispatcher.
                    asked.contains("new_live_room/") -> answers.entries.first { "room_id=${it.key}" in asked }.value
                    // The swipe list is served only when a test sets answers["slide"]; otherwise
                    // it falls through to the empty answer.
                    asked.contains("/v3/video_rooms/slide") && "slide" in answers -> answers.getValue("slide")
                    // A playing song, which the family test waits for as PlayerState.PLAYING.
                    asked.contains("current_ktv") ->
                        """{"code":0,"data":{"song_code":"9001","song_name":"Moon","singer":"Lin","play_state":"playing","status":1,"members":[]}}"""
                    else -> """{"code":0,"data":{}}"""
                })
            }
        }
        server.start()
        NetworkManager.resetData()
        // Requests made after this line go to the mock server.
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        // Does nothing when no room was opened; otherwise the activity goes through pause, stop
        // and destroy in lifecycle order.
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        // Waits on testsupport.AnswersLanded before the server is shut down.
        testsupport.AnswersLanded.await()
        // runCatching lets the rest of the teardown run even if RTC destroy throws.
        runCatching { RtcService.destroy("test") }
        RtcEventDispatcher.clear()
        ExtCurrentMember.save(null, CurrentMember())
        // A static value, reset so the next test does not start in this test's room mode.
        LiveRoomViewModel.mode = 0
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    /**
     * Each round advances the main looper by 100 ms of virtual time, checks `done`, then sleeps 20
     * ms of real time so answers can arrive; the deadline is real time. Negated with 2_000, as in
     * `!idleUntil(2_000) { … }`, it passes only if `done` stays false for two seconds.
     */
    private fun idleUntil(millis: Long = 20_000, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /**
     * Depth first, with the fragment itself before its nested children.
     */
    private fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }

    /** Leaves the room shown (its container closes) and opens the room from the list; the room's pages so far. */
    private fun open(roomId: Int, liveId: Int, mode: Int): () -> List<Fragment> {
        controller?.pause()?.stop()?.destroy()
        // Cleared after the old room is destroyed, so asked() sees only what the new room
        // requests.
        requests.clear()
        // For example, open(82, 8, 2) sends room_id "v82", new_room_id "82", live_id "8" and mode
        // "2".
        val intent = Intent(RuntimeEnvironment.getApplication(), BaseLiveRoomActivity::class.java)
            .putExtra(BaseLiveRoomActivity.LIVE_ROOM, BaseLiveRoom().apply { room_id = "v$roomId"; new_room_id = "$roomId"; live_id = "$liveId"; this.mode = "$mode" })
        val opened = Robolectric.buildActivity(BaseLiveRoomActivity::class.java, intent).setup()
        controller = opened
        // Reads the fragment manager on every call, so pages added after open() returns are still
        // found.
        return { opened.get().supportFragmentManager.fragments.flatMap { it.all() } }
    }

    /**
     * Matches the encoded path exactly and returns whole URLs, so callers can read their query
     * parameters.
     */
    private fun asked(path: String) = requests.filter { it.requestUrl!!.encodedPath == path }.map { it.requestUrl!! }

    @Test
    fun anAudioRoomAfterAVideoRoomShowsNoTopicAndAsksForItsOwnBanner() {
        // Room 77 is a video room (mode 3) with a topic; room 82 is an audio room (mode 2) without
        // one.
        answers["77"] = room(3, 77, 5, "host1", "video", """"topic":"周末去哪儿",""")
        answers["82"] = room(2, 82, 8, "host2", "audio")
        val first = open(77, 5, 3)
        val topic = { (first().filterIsInstance<LiveMatchRoomFragment>().first().requireView().requireViewById<TextView>(R.id.match_room_topic)) }
        // Shows that the video room's topic does become visible before the audio room is checked.
        assertTrue(idleUntil { topic().visibility == View.VISIBLE })

        val pages = open(82, 8, 2)
        val audioTopic = pages().filterIsInstance<LiveMatchRoomFragment>().first().requireView().requireViewById<TextView>(R.id.match_room_topic)
        assertEquals(View.GONE, audioTopic.visibility)
        // The banner's room id may be unset yet, or "82", but never the previous room's "77".
        assertTrue(pages().filterIsInstance<DalmeDexFragment>().single().roomId in listOf(null, "82"))
        assertTrue(requests.toString(), idleUntil { asked("/v3/active/card_game/enter").isNotEmpty() })
        assertEquals(View.GONE, audioTopic.visibility)
        val banner = asked("/v3/active/gift/challenge/enter") + asked("/v3/active/card_game/enter")
        assertTrue(banner.toString(), asked("/v3/active/gift/challenge/enter").isNotEmpty())
        // The set must equal the single pair ("82", "8"), so any banner request that carries room
        // 77 or live 5 fails the test.
        assertEquals(banner.toString(), setOf("82" to "8"), banner.map { it.queryParameter("room_id") to it.queryParameter("live_id") }.toSet())
    }

    @Test
    fun presentedMatchRoomsOneAfterAnotherShowNoEmptyRoomHint() {
        answers["77"] = room(3, 77, 5, "host1", "video")
        answers["82"] = room(3, 82, 8, "host2", "video")
        // Both rooms are video rooms with a presenter on mic 1, entered one after the other.
        for ((roomId, liveId, host) in listOf(Triple(77, 5, "host1"), Triple(82, 8, "host2"))) {
            val pages = open(roomId, liveId, 3)
            // Waits until the room's own answer has set its presenter.
            assertTrue(idleUntil { pages().filterIsInstance<LiveMatchRoomFragment>().firstOrNull()?.viewModel?.presenter()?.id == host })
            assertTrue("room $roomId", !idleUntil(2_000) { pages().any { it is EmptyLivingHintDialog } })
        }
    }

    /** A swipe to the next room in the same room page: the next room's seats, not the last room's, decide the hint. */
    @Test
    fun aPresentedRoomSlidToInTheSamePageShowsNoEmptyRoomHint() {
        answers["77"] = room(3, 77, 5, "host1", "video")
        answers["82"] = room(3, 82, 8, "host2", "video")
        // The swipe list offers room 82 (live 8, presenter host2) as the next page.
        answers["slide"] = """{"video_room_id_slice":[{"room_id":"v82","new_room_id":"82","liveId":"8","mode":3,"presenter":{"member_id":"host2"}}]}"""
        val pages = open(77, 5, 3)
        val pager = controller!!.get().binding.viewpager
        val presenter = { pages().filterIsInstance<LiveMatchRoomFragment>().firstOrNull()?.viewModel?.presenter()?.id }
        // The pager holds two items and the second item's fragment already exists; ViewPager2's
        // FragmentStateAdapter tags pages "f" plus the item id.
        assertTrue(requests.map { it.path }.toString(), idleUntil {
            presenter() == "host1" && pager.adapter!!.itemCount == 2 &&
                controller!!.get().supportFragmentManager.findFragmentByTag("f${pager.adapter!!.getItemId(1)}") != null
        })

        // Setting currentItem stands in for the swipe, within the same activity.
        pager.currentItem = 1
        // The presenter must change to host2, so the page has taken the second room's seats.
        assertTrue(idleUntil { presenter() == "host2" })
        assertTrue(!idleUntil(2_000) { pages().any { it is EmptyLivingHintDialog } })
    }

    @Test
    fun aFamilyRoomsKtvPageTakesItsOwnPresenter() {
        val mode = RoomMode.FAMILY_THREE.value
        // Room 11 is hosted by the signed-in "me" and room 12 by host2; each has its own KTV
        // channel.
        answers["11"] = room(mode, 11, 22, "me", "video", """"ktv_channel_id":"ktv11",""")
        answers["12"] = room(mode, 12, 23, "host2", "video", """"ktv_channel_id":"ktv12",""")
        val first = open(11, 22, mode)
        assertTrue(idleUntil { first().filterIsInstance<FamilyKtvFragment>().any { it.mPlayerState == FamilyKtvFragment.PlayerState.PLAYING } })

        val pages = open(12, 23, mode)
        assertTrue(idleUntil { pages().filterIsInstance<FamilyKtvFragment>().any { it.mPlayerState == FamilyKtvFragment.PlayerState.PLAYING } })
        val page = pages().filterIsInstance<FamilyKtvFragment>().single()
        // The KTV page must follow room 12's presenter, not the "me" who hosted room 11.
        assertTrue(idleUntil { page.liveRoomViewModel.presenterId == "host2" })
        page.mBinding.tvPlayStatus.performClick()
        // The test expects that tapping the play status sends no play_state request within 3 s,
        // because the member is not room 12's presenter.
        assertTrue(requests.map { it.path }.toString(), !idleUntil(3_000) { requests.any { "play_state" in it.path!! } })
    }
}
