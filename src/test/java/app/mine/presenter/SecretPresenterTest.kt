/*
 * The privacy switches are read in one request (privacy_type -1) and each entry reaches the
 * view's setter for its type; a change is sent as a form and shown once the server answers
 * "success" (the noble switch also remembers itself), while a refused noble change falls back to off.
 */
package app.mine.presenter

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.network.NetworkService
import app.network3.NetworkManager
import me.status.MeStatusView
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import storage.StorageManager
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SecretPresenterTest {
    private val server = MockWebServer()
    /**
     * A thread-safe list, since the view's setters run on whatever thread delivers the answer
     * while the test reads from its own.
     */
    private val calls = CopyOnWriteArrayList<String>()

    /** The settings screen's rows, as the presenter sets them. */
    private val view = object : MeStatusView {
        // Each setter appends a short tag with its arguments, so the list shows which rows were
        // set and in what order.
        override fun setFamilyRoomStatus(status: String, isShow: Boolean) { calls += "family $status $isShow" }
        override fun setWreathBtnStatus(status: String) { calls += "wreath $status" }
        override fun setGuardBtnStatus(status: String) { calls += "guard $status" }
        override fun setGravitationBtnStatus(status: String) { calls += "gravitation $status" }
        override fun setSyriVelSingerNobleStatus(status: String) { calls += "noble $status" }
        override fun setSyriVelHonorRankStatus(status: String) { calls += "honor $status" }
        override fun setSyriVelSingerWreathStatus(status: String) { calls += "singerWreath $status" }
        override fun setSyriVelWreathStatus(status: String) { calls += "syriWreath $status" }
        override fun setLiveRoomStatus(status: String, isShow: Boolean) { calls += "live $status $isShow" }
        override fun toggleRecommendationSwitch(status: String, reportSensor: Boolean) { calls += "recommend $status $reportSensor" }
        override fun toggleIgnoreDisturbSwitch(status: String, isShow: Boolean) { calls += "disturb $status $isShow" }
        // Only the status is recorded for matchmaking, so its description and visibility go
        // unchecked.
        override fun setReceiveMatchMakingStatus(status: String, switchDesc: String, isShow: Boolean) { calls += "matchmaking $status" }
        override fun setReceiveMessageStatus(status: String, switchDesc: String, isShow: Boolean) { calls += "message $status $switchDesc $isShow" }
    }

    @Before
    fun setUp() {
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        // A successful noble change stores this flag, so it is removed to keep it from reaching
        // the next test.
        StorageManager.getPrimaryStore().remove("pref_key_show_noble_vip")
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    /** The answers land on OkHttp's thread here; waits until done() holds (or 10 s). */
    private fun awaitCalls(count: Int, done: () -> Boolean = { true }) {
        // One deadline covers both conditions together.
        val end = System.currentTimeMillis() + 10_000
        while ((calls.size < count || !done()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Also fails when more calls arrived than expected, and prints the calls as the failure
        // message.
        assertEquals(calls.toString(), count, calls.size)
    }

    @Test
    fun switchesAreShownAndAChangeIsAppliedOnSuccess() {
        // The presenter gets the fake view and a fully set-up FragmentActivity.
        val presenter = SecretPresenter(view, Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        // Five entries, with types 2, 4, 10, 16 and 99. The first four map to guard, recommend,
        // message and live, while 99 sets no row, so four calls are expected in list order.
        server.enqueue(MockResponse().setBody("""{"status_list":[{"privacy_type":"2","status":"1"},
            {"privacy_type":"4","status":"0"},{"privacy_type":"10","status":"1","switch_desc":"仅好友","is_show":true},
            {"privacy_type":"16","status":"0","is_show":false},{"privacy_type":"99","status":"1"}]}"""))
        // One initStatus call reads every switch through a single request.
        presenter.initStatus()
        awaitCalls(4)
        // recommend carries reportSensor false, message carries its switch_desc and is_show, and
        // live gets is_show false from its entry.
        assertEquals(listOf("guard 1", "recommend 0 false", "message 1 仅好友 true", "live 0 false"), calls.toList())
        // privacy_type -1 is sent as a query parameter.
        assertEquals("/v3/brand/get_guard_show_switch?privacy_type=-1", server.takeRequest(10, TimeUnit.SECONDS)!!.path)

        calls.clear()
        server.enqueue(MockResponse().setBody("""{"result":"success"}"""))
        // Type 8 is the switch that the view shows through its noble setter.
        presenter.setBtnStatus("8", "1")
        // The done predicate also waits for the stored noble flag, so the check below does not
        // race the write.
        awaitCalls(1) { StorageManager.getPrimaryStore().getBoolean("pref_key_show_noble_vip", false) }
        assertEquals("noble 1", calls.single())
        val form = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("/v3/brand/set_guard_show_switch", form.path)
        // The change is sent as a form of privacy_type and status, in that order.
        assertEquals("privacy_type=8&status=1", form.body.readUtf8())
        assertEquals(true, StorageManager.getPrimaryStore().getBoolean("pref_key_show_noble_vip", false))

        calls.clear()
        // A fail answer for the same change.
        server.enqueue(MockResponse().setBody("""{"result":"fail","error":"未开通"}"""))
        presenter.setBtnStatus("8", "1")
        awaitCalls(1)
        // The refused change shows off even though 1 was requested; the flag stored by the earlier
        // success is not checked here.
        assertEquals("noble 0", calls.single())
    }
}
