/*
 * Opens the KTV song picker through ToolService for a host fragment and waits for the list a
 * MockWebServer answers. It then taps the first song's select text. The dispatcher records every
 * request path. The test forces a layout before reading rows and polls the main looper until the
 * tapped row reads 已点. It also checks that a join_chorus request carried song_code=s1. The
 * activity is torn down in finally, even when an assertion fails.
 */
package app.ktv.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.live.video.ktv.KTVSongDialogFragment
import com.obrovan.core.liveroom.ui.presentertools.PresenterToolType
import com.obrovan.core.liveroom.ui.presentertools.ToolService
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
import java.util.concurrent.CopyOnWriteArrayList

// The room's song picker (opened by the presenter's KTV tool) lists the server's hot songs through
// SelectSongAdapter; a tap on a row orders that song and the row then shows it picked.
@RunWith(RobolectricTestRunner::class)
class KtvSongPickerTest {
    private val server = MockWebServer()
    /**
     * Filled on MockWebServer's threads and read on the test thread, hence the thread-safe list.
     */
    private val paths = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // The full path, query included, is kept so the final check can see song_code.
                paths.add(request.path!!)
                // The hot list gives s1 with is_selected 0 and s2 with is_selected 1; join_chorus
                // answers with a channel, token and uid, and other calls get an empty data object.
                val body = when (request.requestUrl!!.encodedPath) {
                    "/v3/video_rooms_new/ktv/music_hot_list" ->
                        """{"code":0,"data":[{"song_code":"s1","song_name":"晴天","singer":"周","is_selected":0},{"song_code":"s2","song_name":"稻香","singer":"周","is_selected":1}]}"""
                    "/v3/video_rooms_new/ktv/join_chorus" -> """{"code":0,"data":{"channel_id":"k1","token":"t","uid":"9"}}"""
                    else -> """{"code":0,"data":{}}"""
                }
                return MockResponse().setBody(body)
            }
        }
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    /**
     * Drains the main looper every 20 ms until done holds or 10 seconds pass; a timeout is left to
     * the assertions.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * RecyclerView only creates view holders during layout, so the list is measured and laid out
     * at 1080 by 1920 first; a position that is not laid out gives null.
     */
    private fun row(list: RecyclerView, position: Int): View? {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)?.itemView
    }

    @Test
    fun tappedSongIsOrderedAndShownPicked() {
        router.Router.getContext()
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            val host = Fragment()
            // A view-less host fragment, added under the tag tools, for ToolService to open the
            // picker from.
            controller.get().supportFragmentManager.beginTransaction().add(host, "tools").commitNow()
            ToolService(host).onClick(PresenterToolType.KTV, controller.get())
            shadowOf(Looper.getMainLooper()).idle()
            // Looked up after idling, so the transaction that shows the picker has run.
            val picker = controller.get().supportFragmentManager.findFragmentByTag("ktvSongDialog") as KTVSongDialogFragment
            // The picker's root view is the RecyclerView itself.
            val list = picker.requireView() as RecyclerView
            // Two items mean the hot-list answer has been bound.
            idleUntil { list.adapter!!.itemCount == 2 }

            val first = row(list, 0)!!
            assertEquals("晴天", first.findViewById<TextView>(R.id.tv_song_name)!!.text.toString())
            // s2 came with is_selected 1, so its row starts as 已点.
            assertEquals("已点", row(list, 1)!!.findViewById<TextView>(R.id.tv_select)!!.text.toString())

            first.findViewById<TextView>(R.id.tv_select)!!.performClick()
            // The row's change can follow the request's answer, so the test polls; row lays the
            // list out again on each try.
            idleUntil { row(list, 0)?.findViewById<TextView>(R.id.tv_select)?.text == "已点" }
            assertEquals("已点", row(list, 0)!!.findViewById<TextView>(R.id.tv_select)!!.text.toString())
            // paths.toString() is the failure message, listing every request made.
            assertTrue(paths.toString(), paths.any { it.startsWith("/v3/video_rooms_new/ktv/join_chorus") && it.contains("song_code=s1") })
        } finally {
            controller.pause().stop().destroy()
            testsupport.AnswersLanded.await()
        }
    }
}
