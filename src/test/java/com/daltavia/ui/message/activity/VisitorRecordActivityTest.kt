/*
 * The recent visitors screen lists the visitors the server reports (GET v3/chats/recent_visitor)
 * through LikedMeAdapter, one row per visitor with the nickname.
 */
package com.daltavia.ui.message.activity

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.me.bean.LikedMeMember
import com.daltavia.ui.me.bean.V2Member
import com.galtenix.msg.LikedMeAdapter
import me.daltavia.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AnswersLanded
import testsupport.SignedInApp

@RunWith(RobolectricTestRunner::class)
class VisitorRecordActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()

    @After
    fun tearDown() {
        ExtCurrentMember.save(null, CurrentMember())
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun visitorsFromTheServerAreListed() {
        // Only page 1 of recent_visitor gets a visitor. Every other path gets an empty array, so
        // no further load can add rows and itemCount stays at 1.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path == "/v3/chats/recent_visitor?page=1") {
                    // One row: member m2 named Lan.
                    MockResponse().setBody("""[{"member":{"id":"m2","nickname":"Lan"},"created_at":"刚刚"}]""")
                } else MockResponse().setBody("[]")
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        SignedInApp.start(app)

        // The conversation_title extra "看过我" is what the title view must show at the end.
        val controller = Robolectric.buildActivity(VisitorRecordActivity::class.java,
            Intent(app, VisitorRecordActivity::class.java).putExtra("conversation_title", "看过我")).setup()
        val list = controller.get().findViewById<RecyclerView>(R.id.visitor_record_list)!!
        val deadline = System.currentTimeMillis() + 10_000
        // Waits until the list has laid out at least one row and AnswersLanded.idle() returns
        // true. It gives up after 10 s, and the assertions then report what is there.
        while (System.currentTimeMillis() < deadline && !(list.childCount > 0 && AnswersLanded.idle())) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(list.adapter is LikedMeAdapter)
        assertEquals(1, list.adapter!!.itemCount)
        // The nickname is read from the Uz view of the first laid-out row.
        assertEquals("Lan", list.getChildAt(0).findViewById<TextView>(R.id.Uz)!!.text.toString())
        assertEquals("看过我", controller.get().findViewById<TextView>(R.id.visitor_record_title)!!.text.toString())
        controller.pause().stop().destroy()
    }

    @Test
    fun rowReusedForAVisitWithoutMemberDropsTheOnlineMark() {
        // A plain FragmentActivity is enough as the adapter's context. This test uses no server.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Position 0 is member m2 with online = 1. Position 1 is a LikedMeMember that has no
        // member set at all.
        val online = LikedMeMember().apply { member = V2Member().apply { id = "m2"; this.online = 1 } }
        val adapter = LikedMeAdapter(activity, arrayListOf(online, LikedMeMember()), "visitor")
        // A FrameLayout serves as the parent, with view type 0. A single holder is reused for both
        // binds.
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        adapter.onBindViewHolder(holder, 0)
        val mark = holder.itemView.findViewById<TextView>(R.id.MA)!!
        assertEquals(View.VISIBLE, mark.visibility)

        // Rebinding the same holder to position 1 checks that the bind hides the MA view.
        // Otherwise the VISIBLE state left by position 0 would remain.
        adapter.onBindViewHolder(holder, 1)
        assertEquals(View.GONE, mark.visibility)
    }
}
