/*
 * Opens ReturnGiftWinFragment for giver m9 over a plain AppCompatActivity. Its MockWebServer
 * records every POST and answers it with an empty object, and answers any other request with a
 * two-gift list of ids 7 and 8. The test walks the dialog's view tree to find its recycler view,
 * polls until the list has rows, lays it out and clicks the first Button found. It waits up to ten
 * seconds for the recorded POST, then checks that it sends gift 7 to m9.
 */
package com.daltavia.ui.gift

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.live.LiveMember
import com.daltavia.ui.gift.bean.Gift
import com.daltavia.ui.gift.bean.GiftConsumeRecord
import com.daltavia.ui.gift.widget.GiftSendListener
import com.daltavia.ui.gift.widget.ReturnGiftWinFragment
import com.daltavia.ui.me.bean.Member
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
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The return-gift window offers the room's gifts and sends the first one back to the giver. */
@RunWith(RobolectricTestRunner::class)
class ReturnGiftWinFragmentTest {
    private val server = MockWebServer()
    /**
     * A blocking queue, so the test can wait on the POST that the dispatcher thread adds.
     */
    private val sends = LinkedBlockingQueue<RecordedRequest>()

    @Before
    fun setUp() {
        // Reset before the server starts, so no cached service keeps an old base URL.
        NetworkManager.resetData()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // The method alone decides the reply: any POST is treated as a send, and anything
                // else gets the gift list whatever its path.
                if (request.method == "POST") {
                    sends.add(request)
                    return MockResponse().setBody("{}")
                }
                return MockResponse().setBody("""{"gift_list":[{"id":7,"name":"玫瑰","price":1},{"id":8,"name":"钻戒","price":99}]}""")
            }
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        NetworkManager.resetData()
        server.shutdown()
    }

    /**
     * Depth-first search: returns the view itself if it matches, else the first match among its
     * descendants in child order, or null.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        return null
    }

    @Test
    fun sendReturnsFirstGiftToGiver() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Every callback is empty; the result is read from the server, not from the listener.
        val listener = object : GiftSendListener {
            override fun onCLickMemberInfo(id: String?) {}
            override fun onClickGiftBackpack(type: String?) {}
            override fun onBeforeSend(gift: Gift?, member: Member?) {}
            override fun onSuccess(reason: String?, giftRecords: GiftConsumeRecord?) {}
            override fun isCanRepeatGift(isCaRepeatGift: Boolean) {}
        }
        // Room r1, type audio and rc1 are passed through, and only m9 is checked later. The !!
        // fails the test if newInstance returns null.
        val window = ReturnGiftWinFragment.newInstance(activity, LiveMember().apply { member_id = "m9"; nickname = "阿紫" }, "r1", "audio", "rc1", listener = listener)!!
        shadowOf(Looper.getMainLooper()).idle()
        val root = window.dialog!!.window!!.decorView
        val list = find(root, RecyclerView::class.java)!!
        val deadline = System.currentTimeMillis() + 10_000
        // The adapter may still be unset at first; a null adapter counts as zero rows.
        while ((list.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Fixed exact specs of 1080 by 400 and a layout call give the rows real bounds before the
        // button is clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 400)
        // Clicks the first Button in depth-first order, which the test takes to be the send
        // control.
        find(root, Button::class.java)!!.performClick()

        // poll returns null after ten seconds, and the !! then fails the test.
        val sent = sends.poll(10, TimeUnit.SECONDS)!!
        // Gift 7, first in the served list, is expected; a send of gift 8 fails here.
        assertEquals("/v3/gift/7", sent.path)
        // The body is consumed by this single read.
        assertTrue(sent.body.readUtf8().contains("target_id=m9"))
    }
}
