package com.daltavia.feature.live.familyroom

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.errors.RoomMode
import app.liveroom.api.LiveRoomService
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.CurrentMember
import com.obrovan.data.live.bean.EnterRoomExt
import kotlinx.coroutines.runBlocking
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
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The family room's buttons: a six-mic family room entered through its page shows the mic count
 * switch as "减麦位" (RoomButtonsViewModel over RoomButtonsRepoImpl, reading the room the entry
 * filled), and a tap on it asks the server to switch the room from six mics to three.
 */
@RunWith(RobolectricTestRunner::class)
class RoomButtonsTest {
    private val server = MockWebServer()
    private val switches = LinkedBlockingQueue<RecordedRequest>()

    private val room = """{"code":0,"data":{"mode":13,"live_mode":13,"room_id":88,"live_id":6,"status":"live",
        "chat_room_id":"im88","owner_member":{"id":"host1","mic_id":1,"mic_type":"audio"},
        "live_members":[{"id":"host1","mic_id":1,"mic_type":"audio"},{"id":"g2","mic_id":2,"mic_type":"audio"}]}}"""

    @Before
    fun setUp() {
        ExtCurrentMember.save(null, CurrentMember().apply { id = "me" })
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                if (path.contains("trans_mode")) switches.add(request)
                return MockResponse().setBody(if (path.contains("new_live_room/") && !path.contains("trans_mode")) room else """{"code":0,"data":{}}""")
            }
        }
    }

    @After
    fun tearDown() {
        runBlocking { GlobalContext.get().get<LiveRoomService>().closeRoom() }
        ExtCurrentMember.save(null, CurrentMember())
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun sixMicFamilyRoomOffersToReduceMicsAndAsksTheServer() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            val page = FamilyRoomFragment.newInstance(88L, 6L, RoomMode.FAMILY_SIX.value, EnterRoomExt())
            controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            val button = page.mBinding.btnModeSwitch
            val deadline = System.currentTimeMillis() + 20_000
            while (System.currentTimeMillis() < deadline && !(button.visibility == View.VISIBLE && button.text == "减麦位")) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertEquals(View.VISIBLE, button.visibility)
            assertEquals("减麦位", button.text.toString())

            button.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val request = switches.poll(10, TimeUnit.SECONDS)!!
            val body = request.body.readUtf8()
            assertTrue(body, body.contains("current_mode=13") && body.contains("to_mode=11") && body.contains("room_id=88"))
        } finally {
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
