/*
 * A member's profile (/member/detail, the flavor's VestMemberDetailFragment) shows the member's short
 * profile lines as tag chips (TagsListAdapter): the base-info view asks MemberInfoViewModel for them
 * with the loaded member, and the chips list location, height, profession and the member's tags.
 */
package member.detail.ui

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.member_detail.MemberDetailActivity
import me.daltavia.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MemberDetailTagsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()

    @After
    fun tearDown() {
        // The saved member m1 and the network state are cleared, so later tests neither run as m1
        // nor reach this server.
        ExtCurrentMember.save(null, CurrentMember())
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun profileShowsTheMembersLinesAsTagChips() {
        // Only the member info path, matched by prefix so any query after it still matches, gets
        // the member; every other request gets an empty JSON object.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path?.startsWith("/v3/members/info") == true) MockResponse().setBody(
                    """{"id":"m2","nickname":"Lan","location":"上海","height":170,"detail":{"profession":"设计师"},
                       "members_tags":[{"tag_name":"旅行"}]}"""
                ) else MockResponse().setBody("{}")
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        // Saves member m1 with a token; the page below opens the profile of a different member,
        // m2.
        ExtCurrentMember.save(app, CurrentMember().apply { id = "m1"; token = "t1" })

        // Kept off a window: the member's answer lands on OkHttp's thread.
        val controller = Robolectric.buildActivity(MemberDetailActivity::class.java,
            Intent(app, MemberDetailActivity::class.java).putExtra("target_id", "m2")).create().start().resume()
        val page = controller.get()
        // The profile fragment is found by its tag MemberDetailFragment.
        val profile = page.supportFragmentManager.findFragmentByTag("MemberDetailFragment")!!

        val deadline = System.currentTimeMillis() + 10_000
        var chips: RecyclerView? = null
        // Each pass idles the main looper, then looks for the chip list, which does not exist
        // until the fragment's view is built. It stops once the adapter has any item or after 10
        // s.
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            chips = profile.view?.findViewById(R.id.SI)
            if ((chips?.adapter?.itemCount ?: 0) > 0) break
            Thread.sleep(20)
        }
        val adapter = chips?.adapter as TagsListAdapter
        // The RecyclerView is not attached to a window and so has laid out no children. Each chip
        // is therefore bound by hand into a fresh holder with a FrameLayout parent and its label
        // text read.
        val labels = (0 until adapter.itemCount).map { position ->
            val holder = adapter.createViewHolder(FrameLayout(page), adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            holder.itemView.findViewById<TextView>(R.id.EM)!!.text.toString()
        }
        // Height 170 is shown as 170cm, and the profession comes from the member's nested detail
        // object.
        assertEquals(listOf("上海", "170cm", "设计师", "旅行"), labels)
        controller.pause().stop().destroy()
    }
}
