/*
 * The rose consumption records page loads its first page from the server and lists it.
 */
package com.daltavia.ui.packets

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.network.NetworkService
import app.network3.NetworkManager
import me.daltavia.R
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AnswersLanded
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RoseConsumeActivityTest {

    @Test
    fun listsTheFirstPage() {
        val server = MockWebServer()
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        try {
            server.enqueue(MockResponse().setBody("""[{"id":"c1"},{"id":"c2"}]"""))
            // Kept off a window: Retrofit answers on OkHttp's thread here, where an attached window would refuse the update.
            val page = Robolectric.buildActivity(RoseConsumeActivity::class.java).create().start().resume().get()
            assertEquals("/v3/gifts/consume_records?page=1", server.takeRequest(10, TimeUnit.SECONDS)!!.path)
            val list = page.findViewById<RecyclerView>(R.id.recycler)!!
            val deadline = System.currentTimeMillis() + 10_000
            while ((list.adapter?.itemCount != 2 || !AnswersLanded.idle()) && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertEquals(2, list.adapter?.itemCount)
            assertEquals(View.GONE, page.findViewById<View>(R.id.txt_no_data)!!.visibility)
        } finally {
            NetworkService.config.reset()
            NetworkManager.resetData()
            server.shutdown()
        }
    }
}
