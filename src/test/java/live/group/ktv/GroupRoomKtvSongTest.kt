package live.group.ktv

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.ui.live.group.LiveGroupActivity
import com.daltavia.ui.live.group.view.KTVSelectSongView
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
import app.configuration.DownloadUtil
import downloader.DownloadTask
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * A small-team room in KTV mode shows the team's songs; picking one asks for its files (type 1), loads them,
 * confirms the pick (type 2), marks the row picked and adds it to the room's picked count.
 */
@RunWith(RobolectricTestRunner::class)
class GroupRoomKtvSongTest {
    private val server = MockWebServer()
    private val seen = CopyOnWriteArrayList<RecordedRequest>()
    /** The shared track is answered only once both downloads of it have asked, so both are under way at once. */
    private val bothAsked = CountDownLatch(2)

    @Before
    fun setUp() {
        server.start()
        // Read once here: server.url waits on the lock that shutdown holds while it waits for the dispatches.
        val files = server.url("/files/").toString()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                seen += request
                val path = request.path!!
                return when {
                    path.startsWith("/v3/small_teams/get") -> MockResponse().setBody(
                        """{"small_team_id":"t1","nickname":"周末歌友会","chat_room_id":"c1","mode":"ktv","ktv":{"selected_count":2}}""")
                    path.startsWith("/v3/small_teams/ktv/music_list") -> MockResponse().setBody("""[{"id":"s1","name":"晴天","author":"周杰伦"}]""")
                    path.startsWith("/v3/small_teams/ktv/choose_song") ->
                        MockResponse().setBody("""{"id":"s1","name":"晴天","music":"${files}s1.mp3","lyric":"${files}s1.lrc"}""")
                    path == "/files/shared.mp3" -> MockResponse().setBody("la la la").also { bothAsked.countDown(); bothAsked.await(10, TimeUnit.SECONDS) }
                    path.startsWith("/files/") -> MockResponse().setBody("la la la")
                    else -> MockResponse().setBody("{}")
                }
            }
        }
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
    }

    @After
    fun tearDown() {
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(1200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
    }

    @Test
    fun pickingASongLoadsItsFilesAndConfirmsThePick() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        LiveGroupActivity.show(from, "t1")
        // Kept off a window: the answers land on OkHttp's thread.
        val controller = Robolectric.buildActivity(LiveGroupActivity::class.java, shadowOf(from).nextStartedActivity).create().start().resume()
        try {
            val room = controller.get()
            val title = room.findViewById<TextView>(R.id.live_group_title)!!
            waitFor { title.text.isNotEmpty() }
            // The manager refreshes the KTV view with the team it fetched (LiveGroupManager.notifyViewsChanged).
            val songs = room.findViewById<KTVSelectSongView>(R.id.live_group_ktv_songs)!!
            waitFor { songs.visibility == View.VISIBLE && (songs.adapter?.itemCount ?: 0) > 0 }
            assertEquals(1, songs.adapter!!.itemCount)
            songs.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
            songs.layout(0, 0, 1080, 1600)
            val row = songs.getChildAt(0)
            assertEquals("晴天", row.findViewById<TextView>(R.id.text_song_name)!!.text.toString())
            val choose = row.findViewById<TextView>(R.id.choose_text)!!

            val count = room.findViewById<TextView>(R.id.live_group_ktv_count)!!
            row.findViewById<View>(R.id.song_layout)!!.performClick()
            // The confirm's answer marks the row, then the room's picked count (on the main thread); the count
            // already shows the team's two songs before the pick.
            waitFor { count.text.toString() == "已点 3 首" }
            assertEquals("已点", choose.text.toString())
            val picks = seen.filter { it.path!!.startsWith("/v3/small_teams/ktv/choose_song") }.map { it.body.readUtf8() }
            assertEquals(listOf("small_team_id=t1&id=s1&type=1", "small_team_id=t1&id=s1&type=2"), picks)
            assertTrue(seen.any { it.path == "/files/s1.mp3" } && seen.any { it.path == "/files/s1.lrc" })
            assertEquals("已点 3 首", count.text.toString())
        } finally {
            controller.pause().stop().destroy()
            testsupport.AnswersLanded.await()
        }
    }

    @Test
    fun twoDownloadsOfOneUrlIntoTwoFoldersEachReportTheirOwnFile() {
        val url = server.url("/files/shared.mp3").toString()
        val done = CopyOnWriteArrayList<String>()
        listOf(DownloadUtil.musicPath, DownloadUtil.lrcPath).forEach { folder ->
            DownloadUtil.downloadFiles(listOf(url), listOf(folder), listOf("shared"), listOf("mp3"), object : DownloadUtil.CallbackAdapter() {
                override fun onCompleted(task: DownloadTask?, url: String?, file: File) {
                    done += "$folder -> ${file.parentFile!!.absolutePath + File.separator}"
                }
            })
        }
        waitFor { done.size == 2 }
        assertEquals(listOf("${DownloadUtil.lrcPath} -> ${DownloadUtil.lrcPath}", "${DownloadUtil.musicPath} -> ${DownloadUtil.musicPath}"), done.sorted())
    }
}
