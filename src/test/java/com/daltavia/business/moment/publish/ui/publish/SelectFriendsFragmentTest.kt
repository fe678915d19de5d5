/*
 * The publish page's friends sheet lists a page of friends, a preselected
 * friend comes ticked, and submit hands the ticked friends to the listener.
 */
package com.daltavia.business.moment.publish.ui.publish

import android.os.Looper
import android.view.View
import android.widget.CheckedTextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.network.NetworkService
import app.network3.NetworkManager
import com.obrovan.data.account.bean.BaseMemberBean
import java.util.concurrent.TimeUnit
import listener.RecommendEntityListener
import me.daltavia.R
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Runs under Robolectric, so the sheet is inflated and its views are laid out on the JVM with no
 * device or emulator.
 */
@RunWith(RobolectricTestRunner::class)
class SelectFriendsFragmentTest {
    /**
     * Local HTTP server for the sheet's friends request. The test queues exactly one answer, so
     * only the first request gets a body.
     */
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        // The server must be started before url() can give its address. baseUrl sends the app's
        // requests to this server, and resetData clears held network state so the new address is
        // the one used.
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
    }

    @After
    fun tearDown() {
        // Runs in the reverse order of setUp. The default config and cleared network state keep
        // later tests from reaching this server after it shuts down.
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun tickedFriendsGoToTheListener() {
        // Two members, m1 and m2, in the member_list shape the sheet parses.
        server.enqueue(MockResponse().setBody(
            """{"member_list":[{"member":{"id":"m1","nickname":"阿一"}},{"member":{"id":"m2","nickname":"阿二"}}]}"""))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val submitted = mutableListOf<Set<String>>()
        val sheet = SelectFriendsFragment()
        // m1 is passed in as already chosen. Each submit adds its set of keys to the list, so a
        // second submit would show up as a second entry.
        sheet.setData(hashSetOf("m1"), object : RecommendEntityListener<HashMap<String, BaseMemberBean>> {
            override fun onClick(view: View, result: HashMap<String, BaseMemberBean>?) { submitted += result!!.keys.toSet() }
        })
        sheet.show(activity.supportFragmentManager, "friends")
        // Runs the main looper's pending work, which commits the dialog and creates the sheet's
        // view.
        shadowOf(Looper.getMainLooper()).idle()

        val root = sheet.requireView()
        val list = root.findViewById<RecyclerView>(R.id.rv_friends_dialog_list)!!
        // The answer arrives off the main thread. The loop sleeps and drains the looper until the
        // adapter holds both rows, giving up after 10 seconds.
        val end = System.currentTimeMillis() + 10_000
        while ((list.adapter?.itemCount ?: 0) < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The first page of friends is asked for as page=1.
        assertEquals("/v3/moments/friends?page=1", server.takeRequest(10, TimeUnit.SECONDS)!!.path)
        // A 720×1280 exact measure and layout makes the RecyclerView create view holders. Without
        // it, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        assertTrue((list.findViewHolderForAdapterPosition(0)!!.itemView as CheckedTextView).isChecked)
        // Ticks m2 next to the preselected m1, so the expected submitted set is {m1, m2}.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        root.findViewById<View>(R.id.tv_friends_dialog_submit)!!.performClick()

        // Exactly one submission, holding both ids.
        assertEquals(listOf(setOf("m1", "m2")), submitted)
    }
}
