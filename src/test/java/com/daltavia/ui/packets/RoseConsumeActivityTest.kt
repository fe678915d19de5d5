/*
 * The rose consumption records page loads its first page from the server and lists it; a load-more
 * that fails keeps the rows and is asked for again by the next load-more.
 */
package com.daltavia.ui.packets

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.view.common.RefreshLayout
import me.daltavia.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AnswersLanded
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Each test owns its server and resets network state in finally, so a failed assertion still shuts
 * the server down and restores the base URL.
 */
@RunWith(RobolectricTestRunner::class)
class RoseConsumeActivityTest {

    @Test
    fun listsTheFirstPage() {
        val server = MockWebServer()
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        try {
            // One queued response serves only the first request. Its two rows, c1 and c2, are the
            // expected first page.
            server.enqueue(MockResponse().setBody("""[{"id":"c1"},{"id":"c2"}]"""))
            // Kept off a window: Retrofit answers on OkHttp's thread here, where an attached window would refuse the update.
            val page = Robolectric.buildActivity(RoseConsumeActivity::class.java).create().start().resume().get()
            // takeRequest blocks up to 10 s for the request the page sends on creation. It returns
            // null on timeout, and the !! then fails.
            assertEquals("/v3/gifts/consume_records?page=1", server.takeRequest(10, TimeUnit.SECONDS)!!.path)
            val list = page.findViewById<RecyclerView>(R.id.recycler)!!
            val deadline = System.currentTimeMillis() + 10_000
            // Polls up to 10 s until two rows show and AnswersLanded.idle() is true.
            while ((list.adapter?.itemCount != 2 || !AnswersLanded.idle()) && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertEquals(2, list.adapter?.itemCount)
            // With rows present, the no-data view stays gone.
            assertEquals(View.GONE, page.findViewById<View>(R.id.txt_no_data)!!.visibility)
        } finally {
            NetworkService.config.reset()
            NetworkManager.resetData()
            server.shutdown()
        }
    }

    @Test
    fun failedLoadMoreIsAskedAgainAndKeepsTheRows() {
        val server = MockWebServer()
        // Only answered page numbers are recorded here, so a request made while offline does not
        // appear.
        val pages = CopyOnWriteArrayList<String>()
        val offline = AtomicBoolean(false)
        // Each answer holds one row named after its page, so page 2 gives c2. The row count
        // therefore equals the number of pages that succeeded.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val page = request.requestUrl!!.queryParameter("page")!!
                // DISCONNECT_AT_START drops the connection before any response, and the client
                // sees a network failure.
                if (offline.get()) return MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START)
                pages += page
                return MockResponse().setBody("""[{"id":"c$page"}]""")
            }
        }
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        try {
            // Kept off a window: Retrofit answers on OkHttp's thread here, where an attached window would refuse the update.
            val page = Robolectric.buildActivity(RoseConsumeActivity::class.java).create().start().resume().get()
            val list = page.findViewById<RecyclerView>(R.id.recycler)!!
            val refresh = page.findViewById<RefreshLayout>(R.id.refresh_layout)!!
            // The first page loads by itself at creation, and AnswersLanded.await waits for its
            // answer.
            AnswersLanded.await()
            assertEquals(1, list.adapter?.itemCount)

            offline.set(true)
            // A load-more while offline fails. The page-1 row must remain and the no-data view
            // must stay hidden.
            refresh.startLoadMore()
            AnswersLanded.await()
            assertEquals(1, list.adapter?.itemCount)
            assertEquals(View.GONE, page.findViewById<View>(R.id.txt_no_data)!!.visibility)

            offline.set(false)
            // The retry must send page 2 again. pages equal to 1 then 2 shows the failed request
            // was asked again under the same number, not under 3.
            refresh.startLoadMore()
            AnswersLanded.await()
            assertEquals(listOf("1", "2"), pages)
            assertEquals(2, list.adapter?.itemCount)
        } finally {
            NetworkService.config.reset()
            NetworkManager.resetData()
            server.shutdown()
        }
    }
}
