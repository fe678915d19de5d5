/*
 * Opens a family room whose lookup answer carries ktv_channel_id through BaseLiveRoomActivity and
 * checks its nested KTV page. The page requests the current song, shows its title, singer and next
 * song, and tries to load it through the room's KTV service. When that load fails, it asks the
 * server to cut the song; it also lets the presenter pause and resume. The mock server records
 * every request path, so the tests assert on exact query strings, and it fills the room's owner
 * from the mutable host field, which decides whether the current member presents. openKtvRoom
 * drives the activity until the KTV fragment exists; tearDown waits for pending answers before
 * clearing the engine and globals.
 */
package com.daltavia.feature.live.familyroom.ktv

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import app.errors.RoomMode
import app.network.NetworkService
import app.network3.NetworkManager
import app.rtc.RtcEventDispatcher
import com.daltavia.core.rtc.RtcService
import com.daltavia.feature.live.familyroom.FamilyRoomFragment
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.live.base.BaseLiveRoomActivity
import com.daltavia.ui.live.base.model.BaseLiveRoom
import com.daltavia.ui.me.bean.CurrentMember
import ktvdata.ConfigManager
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
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.CopyOnWriteArrayList

// A family room whose answer carries a KTV channel shows its KTV page (route /live/live_ktv), which asks
// the KTV server for the song playing in the room, shows it with the next song and starts it.
@RunWith(RobolectricTestRunner::class)
class FamilyKtvFragmentTest {
    private val server = MockWebServer()
    /**
     * Paths in arrival order. It is thread-safe because the server thread appends while the test
     * thread reads.
     */
    private val paths = CopyOnWriteArrayList<String>()
    private var controller: ActivityController<BaseLiveRoomActivity>? = null
    /**
     * The three-seat family mode, embedded in every expected query string as mode=$mode.
     */
    private val mode = RoomMode.FAMILY_THREE.value
    /**
     * The room answer's owner id. The answer is built per request, so a change made before
     * openKtvRoom is what the room sees.
     */
    private var host = "host1"

    @Before
    fun setUp() {
        // The presenter test makes the room's owner this same id "me".
        ExtCurrentMember.save(null, CurrentMember().apply { id = "me"; token = "t1" })
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                paths.add(request.path!!)
                return MockResponse().setBody(when {
                    // Besides the RTC channel ch11, this answer carries ktv_channel_id ktv11, and
                    // the owner comes from host.
                    request.path!!.contains("new_live_room/") ->
                        """{"code":0,"data":{"mode":$mode,"live_mode":$mode,"room_id":11,"live_id":22,"status":"live","chat_room_id":"im11",
                        "rtc_server":{"channel_id":"ch11","access_token":"tk11"},"ktv_channel_id":"ktv11",
                        "owner_member":{"id":"$host","nickname":"Host","mic_id":1,"mic_type":"video"},
                        "live_members":[{"id":"$host","nickname":"Host","mic_id":1,"mic_type":"video"}]}}"""
                    // Song 9001 is "Moon" by "Lin", with "Star" next and play_state playing. These
                    // are the values the first test reads back as "Moon - Lin" and "下一首：Star".
                    request.path!!.contains("current_ktv") ->
                        """{"code":0,"data":{"song_code":"9001","song_name":"Moon","singer":"Lin","next_song_name":"Star","play_state":"playing","vocal_type":"original","status":1,"members":[]}}"""
                    // Unmatched paths get an empty array, while ktv/token gets an empty object.
                    request.path!!.contains("ktv/token") -> """{"code":0,"data":{}}"""
                    else -> """{"code":0,"data":[]}"""
                })
            }
        }
        // Started before url() is read for the base URL.
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        // The activity is torn down and its posted work drained before AnswersLanded.await blocks
        // for answers still in flight.
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        testsupport.AnswersLanded.await()
        // runCatching keeps a throwing destroy from skipping the resets that follow.
        runCatching { RtcService.destroy("test") }
        RtcEventDispatcher.clear()
        ExtCurrentMember.save(null, CurrentMember())
        // mode is shared across instances, so the room's mode is cleared for later tests.
        LiveRoomViewModel.mode = 0
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    /**
     * idleFor advances the looper's clock by 100 ms each pass, so delayed posts run too, not only
     * tasks that are already due.
     */
    private fun idleUntil(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /**
     * Flattens nested child fragments depth first; both pages sit below the activity's top-level
     * fragments.
     */
    private fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }

    /** Opens the family room in the live container, as a room link does, until its KTV page shows. */
    private fun openKtvRoom(): Pair<FamilyRoomFragment, FamilyKtvFragment> {
        // Room v11/11 and live 22, with mode passed as the string of the three-seat mode.
        val intent = Intent(RuntimeEnvironment.getApplication(), BaseLiveRoomActivity::class.java)
            .putExtra(BaseLiveRoomActivity.LIVE_ROOM, BaseLiveRoom().apply { room_id = "v11"; new_room_id = "11"; live_id = "22"; this.mode = RoomMode.FAMILY_THREE.value.toString() })
        controller = Robolectric.buildActivity(BaseLiveRoomActivity::class.java, intent).setup()
        val all = { controller!!.get().supportFragmentManager.fragments.flatMap { it.all() } }
        // On timeout, the failure message lists every path requested so far.
        assertTrue(paths.toString(), idleUntil { all().any { it is FamilyKtvFragment } })
        // single() throws unless exactly one of each fragment exists, so the returned pair is
        // unambiguous.
        return all().filterIsInstance<FamilyRoomFragment>().single() to all().filterIsInstance<FamilyKtvFragment>().single()
    }

    @Test
    fun aKtvRoomShowsItsPlayingSong() {
        val (room, page) = openKtvRoom()
        assertEquals(View.VISIBLE, room.mBinding.ktvContainer.visibility)
        // The result is ignored; the assertion below reports a timeout.
        idleUntil { page.mBinding.tvSongName.text.toString() == "Moon - Lin" }
        assertEquals("Moon - Lin", page.mBinding.tvSongName.text.toString())
        assertEquals("下一首：Star", page.mBinding.tvNextSong.text.toString())
        assertEquals(ConfigManager.OPEN, page.mKtvState)
        assertEquals(FamilyKtvFragment.PlayerState.PLAYING, page.mPlayerState)
        // The query must match exactly, with room_id, mode and live_id in this order.
        assertTrue(paths.toString(), paths.contains("/v3/video_rooms_new/ktv/current_ktv?room_id=11&mode=$mode&live_id=22"))
    }

    // The room's RTC (Agora) is joined on entry; the playing song then loads through the channel's KTV
    // service. The music centre's stand-in cannot fetch a song, so the preload fails: the page reports it
    // and asks the server to cut to the next song.
    @Test
    fun aPlayingSongLoadsThroughTheRoomsKtvService() {
        // The pages are not needed; only the requests and the toast are checked.
        openKtvRoom()
        val cut = "/v3/video_rooms_new/ktv/cut_song?room_id=11&mode=$mode&live_id=22"
        // The cut request must carry the same room, mode and live ids as the lookup.
        assertTrue(paths.toString(), idleUntil { paths.contains(cut) })
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("歌曲下载失败"))
    }

    // The presenter's tap on the play status pauses the song through the room's KTV service and tells
    // the room; the next tap resumes it.
    @Test
    fun thePresenterPausesAndResumesTheSong() {
        // Set before the room opens, because the dispatcher reads host when the lookup arrives.
        host = "me"
        val (_, page) = openKtvRoom()
        // Waiting for PLAYING first makes the first tap a pause and not a resume.
        assertTrue(idleUntil { page.mPlayerState == FamilyKtvFragment.PlayerState.PLAYING })
        page.mBinding.tvPlayStatus.performClick()
        // The pause reaches the server as play_state with the value paused.
        assertTrue(paths.toString(), idleUntil { paths.any { it.contains("action=play_state&action_val=paused") } })
        // The log message shows the pause went through pauseSong.
        assertTrue(ShadowLog.getLogs().any { it.msg == "pauseSong ::" })
        page.mBinding.tvPlayStatus.performClick()
        assertTrue(paths.toString(), idleUntil { paths.any { it.contains("action=play_state&action_val=playing") } })
        assertTrue(ShadowLog.getLogs().any { it.msg == "resumeSong ::" })
        // After the resume, the label is back to "演唱中".
        assertEquals("演唱中", page.mBinding.tvPlayStatus.text.toString())
    }
}
