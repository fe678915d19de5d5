/*
 * A family room opened in the live container: the room's mic invite (an IM control message) asks the
 * member, and accepting asks for the invited mic while refusing blocks the room's later invites; the
 * room's own invite, accepted, asks for the member's own audio mic (a family room's mics are audio): a
 * three-seat room's seat 2 for a man, 3 for a woman, none when it is taken, a hall's first free guest
 * slot (the member's sex as the phone login screen kept it, or a new number's create-member screen); a seat the
 * server refuses shows only its answer; the back key's exit confirm leaves the room on the server and the IM
 * chat room before the page closes.
 */
package com.daltavia.feature.live.familyroom

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import app.account.AccountInfoManager
import app.network.NetworkService
import app.network3.NetworkManager
import chat.ChatPayloadImpl
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.live.base.BaseLiveRoomActivity
import com.daltavia.ui.home.MainActivity
import com.daltavia.ui.live.base.model.BaseLiveRoom
import com.daltavia.ui.login.NewUIBaseInfoActivity
import com.daltavia.ui.me.UploadAvatarActivity
import com.daltavia.ui.me.bean.CurrentMember
import imdata.ImCallbackData
import im.chat.StandInImService
import liveroom.LiveRoomViewModel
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
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import storage.StorageManager
import testsupport.AnswersLanded
import testsupport.enterPhoneCode
import testsupport.findEdit
import testsupport.SignedInApp
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class FamilyRoomMicInviteAndExitTest {
    private val server = MockWebServer()
    private val paths = CopyOnWriteArrayList<String>()
    private val bodies = CopyOnWriteArrayList<String>()
    private var controller: ActivityController<BaseLiveRoomActivity>? = null
    /** The room's seat list, as its join and room_info answers give it. */
    private var seats = """{"id":"host1","nickname":"Host","mic_id":1,"mic_type":"audio"},{"mic_id":2,"mic_type":"audio"}"""
    /** The room's mode (11 a three-seat room, 14 a hall) and the server's answer to a mic asked for. */
    private var mode = 11
    private var micAnswer = """{"code":0,"data":{}}"""
    /** The sex of the member u1 that the phone login answers with (0 a man, 1 a woman). */
    private var sex = 0
    /** The phone login's answer when it isn't u1's login (a new number's registration, which carries no member). */
    private var phoneAnswer: String? = null

    @Before
    fun setUp() {
        SignedInApp.start(RuntimeEnvironment.getApplication())
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                paths.add(request.requestUrl!!.encodedPath)
                val body = request.body.readUtf8()
                bodies.add(request.requestUrl!!.encodedPath + " " + body)
                return MockResponse().setBody(
                    if (request.requestUrl!!.encodedPath.let { it.endsWith("/join_room") || it.endsWith("/room_info") }) {
                        """{"code":0,"data":{"mode":$mode,"live_mode":$mode,"room_id":77,"live_id":5,"status":"live","chat_room_id":"im77",
                        "rtc_server":{"channel_id":"ch77","access_token":"tk77"},
                        "owner_member":{"id":"host1","nickname":"Host","mic_id":1,"mic_type":"audio"},
                        "live_members":[$seats]}}"""
                    } else if (request.requestUrl!!.encodedPath.endsWith("/operate_mic")) micAnswer
                    else if (request.requestUrl!!.encodedPath.endsWith("/phone_auth"))
                        phoneAnswer ?: """{"code":0,"data":{"action":"login","user_id":"u1","token":"t1","member":{"id":"u1","nickname":"n","sex":$sex}}}"""
                    else if (request.requestUrl!!.encodedPath.endsWith("/members_new/create")) // the member as the request made her
                        """{"action":"register","user_id":"u7","token":"t7","member":{"id":"u7","nickname":"Lan","sex":${Regex("\"sex\":(\\d+)").find(body)!!.groupValues[1]}}}"""
                    else """{"code":0,"data":{}}"""
                )
            }
        }
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        logInByPhone()
    }

    /** The member u1's phone login, which keeps its profile for the room to read. */
    private fun logInByPhone() {
        enterPhoneCode(MainActivity::class.java)
        assertEquals("u1", AccountInfoManager.getMemberId())
        assertTrue(AccountInfoManager.getCurrentMember(CurrentMember::class.java)!!.phoneValidate)
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        GlobalContext.get().get<StandInImService>().logout()
        StorageManager.getPrimaryStore().putInt("family_room_apply_float_permission", 0)
        ExtCurrentMember.save(null, CurrentMember())
        AccountInfoManager.saveUserInfo("")
        LiveRoomViewModel.mode = 0
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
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

    private fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }

    private fun openFamilyRoom(): FamilyRoomFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), BaseLiveRoomActivity::class.java)
            .putExtra(BaseLiveRoomActivity.LIVE_ROOM, BaseLiveRoom().apply { room_id = "v77"; new_room_id = "77"; live_id = "5"; mode = this@FamilyRoomMicInviteAndExitTest.mode.toString() })
        controller = Robolectric.buildActivity(BaseLiveRoomActivity::class.java, intent).setup()
        val activity = controller!!.get()
        val page = { activity.supportFragmentManager.fragments.flatMap { it.all() }.filterIsInstance<FamilyRoomFragment>().firstOrNull() }
        assertTrue(idleUntil { page()?.liveRoomViewModel?.currentRoom?.roomId == 77L && "/v3/video_room_base/new_live_room/room_info" in paths })
        return page()!!
    }

    private fun chatRoomState(): String? {
        var state: String? = null
        GlobalContext.get().get<StandInImService>().fetchRoomState("im77", object : callback.ResultCallback<ImCallbackData> {
            override fun onSuccess(param: ImCallbackData) { state = param.data }
        })
        return state
    }

    /** The room's mic invite arrives on the IM chat room until its dialog shows. */
    private fun receiveInvite(): AlertDialog {
        val im = GlobalContext.get().get<StandInImService>()
        val invite = ChatPayloadImpl("""{"msgType":"receive_invite","roomId":77,"micId":"2","micType":"video","free":true}""")
        val before = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(idleUntil {
            ShadowAlertDialog.getLatestAlertDialog().let { it != null && it !== before && it.isShowing }.also { if (!it) im.receive(invite) }
        })
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("邀请你免费上麦", shadowOf(dialog).message.toString())
        return dialog
    }

    @Test
    fun acceptedInviteAsksForTheMicAndARefusedOneBlocksTheNext() {
        val page = openFamilyRoom()
        receiveInvite().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(paths.toString(), idleUntil { "/v3/video_room_base/new_live_room/request_mic" in paths })

        receiveInvite().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.liveRoomViewModel.isInviteBlocked)
    }

    /** Opens the room and accepts its own invite (SYSTEM_INVITE_DELAY_MS after the entry). */
    private fun acceptRoomsOwnInvite() {
        openFamilyRoom()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LiveRoomViewModel.SYSTEM_INVITE_DELAY_MS))
        val invite = { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().firstOrNull { it.isShowing && shadowOf(it).message?.toString()?.startsWith("邀请你上麦") == true } }
        assertTrue(idleUntil { invite() != null })
        invite()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    /** The seat of the audio mic that the accepted invite asks for. */
    private fun askedSeat(): String? {
        val asked = { bodies.firstOrNull { it.startsWith("/v3/video_room_base/new_live_room/operate_mic ") && "\"init_seq_type\":\"audio\"" in it } }
        assertTrue(bodies.toString(), idleUntil { asked() != null })
        return Regex("\"seq\":(\\d+)").find(asked()!!)?.groupValues?.get(1)
    }

    @Test
    fun roomsOwnInviteAcceptedAsksForTheMembersOwnSeatAndARefusedSeatShowsOnlyTheServersAnswer() {
        seats = """{"id":"host1","nickname":"Host","mic_id":1,"mic_type":"audio"},{"mic_id":2,"mic_type":"audio"},{"mic_id":3,"mic_type":"audio"}"""
        micAnswer = """{"code":40010,"error":"麦位已被占用"}"""
        // The signed-in member is a man (sex 0): the man's seat 2, which the server refuses.
        acceptRoomsOwnInvite()
        assertEquals("2", askedSeat())
        assertTrue(idleUntil { ShadowToast.showedToast("麦位已被占用") })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(ShadowToast.showedToast("暂无空闲麦位"))

        // A woman entering the same room asks for the woman's seat 3.
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        paths.clear(); bodies.clear()
        sex = 1
        logInByPhone()
        acceptRoomsOwnInvite()
        assertEquals("3", askedSeat())
    }

    @Test
    fun womanSignedUpByPhoneAsksForTheWomansSeatWithoutOpeningAMemberPage() {
        seats = """{"id":"host1","nickname":"Host","mic_id":1,"mic_type":"audio"},{"mic_id":2,"mic_type":"audio"},{"mic_id":3,"mic_type":"audio"}"""
        // A new number: the code screen's answer registers u7 with no member and opens the create-member screen
        // (kept off a window: its answers land on OkHttp's thread).
        phoneAnswer = """{"code":0,"data":{"action":"register","user_id":"u7","token":"t7"}}"""
        val create = Robolectric.buildActivity(NewUIBaseInfoActivity::class.java, enterPhoneCode(NewUIBaseInfoActivity::class.java)).create().start().resume()
        AnswersLanded.await()
        val root = create.get().supportFragmentManager.findFragmentByTag("NewUIBaseInfoFragment")!!.requireView()
        root.findViewById<View>(R.id.image_sex_female)!!.performClick()
        val nickname = findEdit(root.findViewById(R.id.daltavia_infos_block_list)!!)!!
        nickname.setText("Lan")
        nickname.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val save = root.findViewById<View>(R.id.daltavia_infos_btn_save)!!
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // past the save button's double-tap window
        save.performClick() // no age yet: the age picker opens
        ShadowAlertDialog.getLatestAlertDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        save.performClick()
        assertTrue(paths.toString(), idleUntil { shadowOf(create.get()).nextStartedActivity?.component?.className == UploadAvatarActivity::class.java.name })
        create.pause().stop().destroy()

        assertEquals("u7", AccountInfoManager.getMemberId())
        acceptRoomsOwnInvite()
        assertEquals("3", askedSeat())
    }

    @Test
    fun roomsOwnInviteAcceptedWithTheMembersOwnSeatTakenFindsNoFreeSeat() {
        // The seat list lists only the taken seats: the man's seat 2 is held, the free seat 3 is the woman's.
        seats = """{"id":"host1","nickname":"Host","mic_id":1,"mic_type":"audio"},{"id":"g2","nickname":"Guest","mic_id":2,"mic_type":"audio"}"""
        acceptRoomsOwnInvite()
        assertTrue(idleUntil { ShadowToast.showedToast("暂无空闲麦位") })
        assertTrue(bodies.toString(), bodies.none { it.startsWith("/v3/video_room_base/new_live_room/operate_mic ") })
    }

    @Test
    fun hallsOwnInviteAcceptedAsksForItsFirstFreeGuestSlotNotTheHostSeat() {
        mode = 14
        seats = """{"mic_id":1,"mic_type":"audio"},{"mic_id":2,"mic_type":"audio"}"""
        acceptRoomsOwnInvite()
        assertEquals("2", askedSeat())
    }

    @Test
    fun exitConfirmLeavesTheRoomAndItsChatRoom() {
        // The member's IM is signed in, as the app does at start.
        GlobalContext.get().get<StandInImService>().login(false, false, null)
        openFamilyRoom()
        assertTrue(idleUntil { chatRoomState() == "joined" })
        val activity = controller!!.get()
        // The first back key offers the floating window once; the next asks to confirm leaving.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(idleUntil { shadowOf(ShadowAlertDialog.getLatestAlertDialog())?.message?.toString()?.startsWith("您确定要") == true })
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        assertTrue(paths.toString(), idleUntil { "/v3/video_room_base/new_live_room/leave_room" in paths && activity.isFinishing })
        assertEquals("left", chatRoomState())
    }
}
