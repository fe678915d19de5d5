/*
 * Member remarks: RemarksFragment.start opens the form in a container; it loads the saved remarks
 * for the target from the server and sends the edited ones back on submit.
 */
package com.daltavia.ui.message.fragment

import android.app.Activity
import android.os.Looper
import android.widget.EditText
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.container.activity.StandardContainerActivity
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
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RemarksFragmentTest {
    private val server = MockWebServer()
    private val paths = CopyOnWriteArrayList<String>()
    private val answerRemarks = CountDownLatch(1)

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                paths += request.path!!
                if (!request.path!!.startsWith("/v3/video_room/member/remark?")) return MockResponse().setBody("""{"code":0}""")
                answerRemarks.await(10, TimeUnit.SECONDS)
                return MockResponse().setBody("""{"member_remark":"靠谱","recommend_remark":"爱笑","video_list":[]}""")
            }
        }
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        answerRemarks.countDown()
        NetworkManager.resetData()
        NetworkService.config.reset()
        server.shutdown()
    }

    /** The answers come back on OkHttp's thread: let them land. */
    private fun awaitThat(what: String, done: () -> Boolean) {
        // The page's clock moves at most 15 s; the wait itself is bounded by the wall clock.
        val deadline = System.currentTimeMillis() + 60_000
        var moved = 0L
        while (System.currentTimeMillis() < deadline) {
            if (moved < 15_000) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) else shadowOf(Looper.getMainLooper()).idle()
            moved += 50
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("$what did not happen; requests: $paths")
    }

    @Test
    fun savedRemarksLoadAndEditsAreSaved() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RemarksFragment.start(host, "t9")
        val screen = Robolectric.buildActivity(StandardContainerActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val memberRemark = screen.findViewById<EditText>(R.id.remarks_member_remark)!!
        val recommendRemark = screen.findViewById<EditText>(R.id.remarks_recommend_remark)!!
        // The form asks for the remarks once it is on its window. Off a device Retrofit answers on
        // OkHttp's thread, so the page leaves its window before the answer, where views take that
        // thread's updates.
        awaitThat("the remarks request") { paths.isNotEmpty() }
        screen.windowManager.removeViewImmediate(screen.window.decorView)
        answerRemarks.countDown()

        awaitThat("the saved remarks") { recommendRemark.text.toString() == "爱笑" }
        assertTrue(paths.first(), paths.first().startsWith("/v3/video_room/member/remark?target_id=t9"))
        assertEquals("靠谱", memberRemark.text.toString())

        memberRemark.setText("老朋友")
        screen.findViewById<android.view.View>(R.id.remarks_submit)!!.performClick()
        awaitThat("the save request") { paths.any { it.startsWith("/v3/video_room/member/remark/save?") } }
        val save = paths.first { it.startsWith("/v3/video_room/member/remark/save?") }
        assertTrue(save, save.contains("target_id=t9") && save.contains("recommend_remark=%E7%88%B1%E7%AC%91"))
        assertTrue(save, save.contains("member_remark=%E8%80%81%E6%9C%8B%E5%8F%8B"))
    }
}
