/*
 * A three-person family room puts its stage page (Koin view model and repositories) into the
 * stage area; once the room is entered with find-stage switched on, the server's deadline starts the
 * male countdown, and a found member's dialog greets him through the batch hello.
 */
package com.daltavia.feature.live.familyroom.stage

import android.app.AlertDialog
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.errors.RoomMode
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.feature.live.familyroom.FamilyRoomFragment
import com.obrovan.data.live.bean.LiveRoom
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import storage.StorageManager
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The full family room page is built in a bare FragmentActivity against a mock server that records
 * every request.
 */
@RunWith(RobolectricTestRunner::class)
class FamilyRoomStageFragmentTest {
    private val server = MockWebServer()
    /**
     * Each entry is the path, one space, then the body; it is written on the server thread and
     * read on the test thread.
     */
    private val requests = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        // The order of the branches matters. A deadline path also contains "get_match_members", so
        // the deadline check must come first, or it would be answered with the user list.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty()
                requests.add(path + " " + request.body.readUtf8())
                val data = when {
                    "get_match_members_deadline" in path -> """{"deadlineMale":30,"deadlineFemale":0}"""
                    "get_match_members" in path -> """{"userList":[{"id":"7","nickname":"阿明"}]}"""
                    "multi_say_hello" in path -> """{"deadline":60}"""
                    else -> "null"
                }
                // Every answer is wrapped in code 0. Unknown paths get data null.
                return MockResponse().setBody("""{"code":0,"data":$data}""")
            }
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        // The configuration with msgTransformSwitch on is stored before any page is created.
        StorageManager.getPrimaryStore().putString("v3configuration", """{"msgTransformSwitch":true}""")
    }

    @After
    fun tearDown() {
        StorageManager.getPrimaryStore().putString("v3configuration", "")
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    private fun waitFor(condition: () -> Boolean) {
        // The family room page is heavy: a slow machine may need well over 10 s to set it up.
        val end = System.currentTimeMillis() + 30_000
        // Unlike the red packet tests, this checks the condition before each idle and does not
        // wait for AnswersLanded.
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun familyRoomStageCountsDownAndGreetsFoundMembers() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Room 12, live 34, in the three-person family mode.
        val page = FamilyRoomFragment.newInstance(12L, 34L, RoomMode.FAMILY_THREE.value, null)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // The stage is looked up by its TAG in the page's child manager; the cast fails at once if
        // it is absent.
        val stage = page.childFragmentManager.findFragmentByTag(FamilyRoomStageFragment.TAG) as FamilyRoomStageFragment

        // The entered room comes again: the stage sets up its find-stage part and asks for the deadlines.
        page.mRoomViewModel.setRoom(LiveRoom().apply { roomId = 12L; liveId = 35L; mode = RoomMode.FAMILY_THREE.value })
        // Only the male countdown is awaited. The deadline answer sets deadlineMale to 30 and
        // deadlineFemale to 0, so secondsLeft should read 30.
        waitFor { stage.mBinding.maleCountdownView.secondsLeft > 0 }
        assertTrue(stage.isInitFindStage)
        assertEquals(30, stage.mBinding.maleCountdownView.secondsLeft)

        // get_match_members answers with one user, 阿明, so the dialog's first list item must be
        // that name.
        stage.mViewModel.findStageMale()
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("阿明", dialog.listView.adapter.getItem(0))
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "发送成功，及时私信回复" }

        assertEquals("发送成功，及时私信回复", ShadowToast.getTextOfLatestToast())
        // Takes the first recorded hello. Its body must target id 7, the found member, with
        // type=2. The whole line is the failure message.
        val hello = requests.first { "multi_say_hello" in it }
        assertTrue(hello, "target_ids=7" in hello && "type=2" in hello)
    }
}
