package com.daltavia.feature.live.familyroom.ktv

import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import app.errors.RoomMode
import com.daltavia.feature.live.familyroom.FamilyRoomFragment
import com.obrovan.core.liveroom.repo.bean.PermissionControlState
import com.obrovan.data.live.bean.EnterRoomExt
import com.obrovan.data.live.bean.LiveRoom
import androidx.fragment.app.FragmentActivity
import app.network.NetworkService
import app.network3.NetworkManager
import ktvdata.ConfigManager
import app.rtc.RtcEventDispatcher
import app.rtc3.RtcController
import com.daltavia.core.rtc.RtcService
import config.JoinConfig
import kotlinx.coroutines.runBlocking
import ktv.Member2
import ktv.MicSeat2
import ktv.SeatInfo
import org.koin.core.context.GlobalContext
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
import java.util.concurrent.CopyOnWriteArrayList

// A family room whose entered room allows KTV shows its KTV page (route /live/live_ktv), which asks
// the KTV server for the song playing in the room, shows it with the next song and starts it.
@RunWith(RobolectricTestRunner::class)
class FamilyKtvFragmentTest {
    private val server = MockWebServer()
    private val paths = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                paths.add(request.path!!)
                return MockResponse().setBody(when {
                    request.path!!.contains("current_ktv") ->
                        """{"code":0,"data":{"song_code":"9001","song_name":"Moon","singer":"Lin","next_song_name":"Star","play_state":"playing","vocal_type":"original","status":1,"members":[]}}"""
                    else -> """{"code":0,"data":[]}"""
                })
            }
        }
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        RtcService.destroy("test")
        RtcEventDispatcher.clear()
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun aKtvRoomShowsItsPlayingSong() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fm = controller.get().supportFragmentManager
        val room = FamilyRoomFragment.newInstance(11L, 22L, RoomMode.FAMILY_THREE.value, EnterRoomExt())
        try {
            fm.beginTransaction().add(android.R.id.content, room).setMaxLifecycle(room, Lifecycle.State.CREATED).commitNow()
            room.mRoomViewModel.setRoom(LiveRoom().apply { roomId = 11L; liveId = 22L; mode = RoomMode.FAMILY_THREE.value })
            fm.beginTransaction().setMaxLifecycle(room, Lifecycle.State.RESUMED).commitNow()
            // The entered room has a KTV channel, so its permissions allow KTV (as EnterRoomCoroutine sets them).
            room.liveRoomViewModel.permissionStateFlow.value = PermissionControlState(allowedVideoKtv = true)
            shadowOf(Looper.getMainLooper()).idle()
            val page = room.childFragmentManager.fragments.filterIsInstance<FamilyKtvFragment>().single()
            assertEquals(View.VISIBLE, room.mBinding.ktvContainer.visibility)
            val deadline = System.currentTimeMillis() + 10_000
            while (page.mBinding.tvSongName.text.toString() != "Moon - Lin" && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertEquals("Moon - Lin", page.mBinding.tvSongName.text.toString())
            assertEquals("下一首：Star", page.mBinding.tvNextSong.text.toString())
            assertEquals(ConfigManager.OPEN, page.mKtvState)
            assertEquals(FamilyKtvFragment.PlayerState.PLAYING, page.mPlayerState)
            assertTrue(paths.toString(), paths.contains("/v3/video_rooms_new/ktv/current_ktv?room_id=11&mode=${RoomMode.FAMILY_THREE.value}&live_id=22"))
        } finally {
            controller.pause().stop().destroy()
            testsupport.AnswersLanded.await()
        }
    }

    // The room's RTC (Agora) is set up on entry; the playing song then loads through the channel's KTV
    // service. The music centre's stand-in cannot fetch a song, so the preload fails: the page reports it
    // and asks the server to cut to the next song.
    @Test
    fun aPlayingSongLoadsThroughTheRoomsKtvService() {
        RtcService.destroy("test")
        val rtc = GlobalContext.get().get<RtcController>()
        rtc.setStreamMode(1, false)
        runBlocking { rtc.joinChannel(MicSeat2(Member2("42"), SeatInfo(seatId = 1, type = "audio")), JoinConfig(channelId = "ktv11", accessToken = "tok"), false, "test", false) }
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fm = controller.get().supportFragmentManager
        val room = FamilyRoomFragment.newInstance(11L, 22L, RoomMode.FAMILY_THREE.value, EnterRoomExt())
        try {
            fm.beginTransaction().add(android.R.id.content, room).setMaxLifecycle(room, Lifecycle.State.CREATED).commitNow()
            room.mRoomViewModel.setRoom(LiveRoom().apply { roomId = 11L; liveId = 22L; mode = RoomMode.FAMILY_THREE.value })
            fm.beginTransaction().setMaxLifecycle(room, Lifecycle.State.RESUMED).commitNow()
            room.liveRoomViewModel.permissionStateFlow.value = PermissionControlState(allowedVideoKtv = true)
            val cut = "/v3/video_rooms_new/ktv/cut_song?room_id=11&mode=${RoomMode.FAMILY_THREE.value}&live_id=22"
            val deadline = System.currentTimeMillis() + 10_000
            while (!paths.contains(cut) && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertTrue(paths.toString(), paths.contains(cut))
            assertTrue(org.robolectric.shadows.ShadowToast.showedToast("歌曲下载失败"))
        } finally {
            controller.pause().stop().destroy()
            testsupport.AnswersLanded.await()
        }
    }
}
