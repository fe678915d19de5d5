package com.daltavia.feature.live.familyroom

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.configuration.ConfigLoader
import app.errors.RoomMode
import app.liveroom.api.LiveRoomService
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.home.MainActivity
import com.daltavia.ui.me.bean.CurrentMember
import com.obrovan.core.liveroom.config.LiveConfigManager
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.enterPhoneCode
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The family room's buttons: a six-mic family room entered through its page shows the mic count
 * switch as "减麦位" (RoomButtonsViewModel over RoomButtonsRepoImpl, reading the room the entry
 * filled), and a tap on it asks the server to switch the room from six mics to three; with the family
 * inlet task enabled, a three-seat room gives it (the room key's toast) to a member whose phone login's
 * family_role is 3, not 2.
 */
@RunWith(RobolectricTestRunner::class)
class RoomButtonsTest {
    private val server = MockWebServer()
    private val switches = LinkedBlockingQueue<RecordedRequest>()
    private val paths = CopyOnWriteArrayList<String>()
    /** The room's mode (13 six seats, 11 three) and the family_role of the phone login's member. */
    private var mode = RoomMode.FAMILY_SIX.value
    private var familyRole = 0

    private val room get() = """{"code":0,"data":{"mode":$mode,"live_mode":$mode,"room_id":88,"live_id":6,"status":"live",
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
                paths.add(path)
                if (path.contains("trans_mode")) switches.add(request)
                return MockResponse().setBody(
                    if (path.contains("new_live_room/") && !path.contains("trans_mode")) room
                    else if (path.startsWith("/v3/getcfg")) """{"family_inlet_task_config":{"enable":1}}"""
                    else if (path.startsWith("/v3/family_union/inlet_task")) """{"code":0,"data":"家族钥匙 3/5"}"""
                    else if (path.startsWith("/v3/auths/phone_auth"))
                        """{"code":0,"data":{"action":"login","user_id":"me","token":"t1","member":{"id":"me","nickname":"n","family_role":$familyRole}}}"""
                    else """{"code":0,"data":{}}"""
                )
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

    private fun idleUntil(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** The phone code screen's login (its answer's member has family_role [role]), then the three-seat room's page until its buttons show and [shown] holds. */
    private fun logInAndOpenThreeSeatRoom(role: Int, shown: (FamilyRoomFragment) -> Boolean) {
        familyRole = role
        enterPhoneCode(MainActivity::class.java)
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            val page = FamilyRoomFragment.newInstance(88L, 6L, RoomMode.FAMILY_THREE.value, EnterRoomExt())
            controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            assertTrue(paths.toString(), idleUntil { page.mBinding.btnModeSwitch.visibility == View.VISIBLE && shown(page) })
        } finally {
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
            runBlocking { GlobalContext.get().get<LiveRoomService>().closeRoom() }
        }
    }

    @Test
    fun familyRoleFromThePhoneLoginGivesTheThreeSeatRoomsInletTask() {
        mode = RoomMode.FAMILY_THREE.value
        // The server's config turns the family inlet task on.
        ConfigLoader.fetchV3Configurations(RuntimeEnvironment.getApplication())
        assertTrue(idleUntil { LiveConfigManager.getV3Configuration()?.family_inlet_task_config?.isEnable == true })

        // Role 2: the buttons show without the inlet task, whose room key is not asked for.
        logInAndOpenThreeSeatRoom(2) { !it.mBinding.btnRoomInlet.isSelected }
        assertTrue(paths.toString(), paths.none { it.startsWith("/v3/family_union/inlet_task") })

        // Role 3: the inlet task, with the room key the server answers shown.
        logInAndOpenThreeSeatRoom(3) { it.mBinding.btnRoomInlet.isSelected && ShadowToast.showedToast("家族钥匙 3/5") }
        assertTrue(paths.toString(), paths.any { it.startsWith("/v3/family_union/inlet_task?room_id=88&live_id=6&mode=11") })
    }
}
