/*
 * The publish page's topic sheet lists the topics the server returns and hands
 * the tapped one to its listener.
 */
package com.daltavia.business.moment.publish.ui.publish

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.feature.moment.common.bean.RecommendEntity
import java.util.concurrent.TimeUnit
import listener.RecommendEntityListener
import me.daltavia.R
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

/**
 * Runs under Robolectric with a local server standing in for the topics endpoint.
 */
@RunWith(RobolectricTestRunner::class)
class SelectTopicsFragmentTest {
    /**
     * Receives the sheet's single topics request; one answer is queued per test.
     */
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
    }

    @After
    fun tearDown() {
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun listedTopicGoesToTheListener() {
        // Topics come inside a code/data envelope, unlike the bare member_list of the friends
        // sheet.
        server.enqueue(MockResponse().setBody("""{"code":0,"data":[{"id":"t1","name":"旅行"},{"id":"t2","name":"美食"}]}"""))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val picked = mutableListOf<String?>()
        val sheet = SelectTopicsFragment()
        // Records the id of each tapped topic; a null result would add a null entry.
        sheet.setListener(object : RecommendEntityListener<RecommendEntity> {
            override fun onClick(view: View, result: RecommendEntity?) { picked += result?.id }
        })
        sheet.show(activity.supportFragmentManager, "topics")
        shadowOf(Looper.getMainLooper()).idle()

        val list = sheet.requireView().findViewById<RecyclerView>(R.id.rv_topics_dialog_list)!!
        val end = System.currentTimeMillis() + 10_000
        // Polls until both topics are in the adapter, sleeping 10 ms and draining the main looper
        // each round, for at most 10 seconds.
        while ((list.adapter?.itemCount ?: 0) < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Topics are asked for from page=0, while the friends sheet starts at page=1.
        assertEquals("/v3/moments/topics?page=0", server.takeRequest(10, TimeUnit.SECONDS)!!.path)
        // Laying out the list creates the holders for both rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        // The row view is itself a TextView, and its text is the topic name with "#" put in front.
        assertEquals("#美食", (row as TextView).text.toString())
        row.performClick()
        // One tap gives exactly one pick, t2.
        assertEquals(listOf<String?>("t2"), picked)
    }
}
