/*
 * A member's profile checks the relation with the member (GET v3/relations) and its follow button
 * follows it: a member the viewer already follows shows "已关注", also when the relation answers
 * before the member. Its 更多 button opens the menu for the member (取消关注 / 举报 / 拉黑); 举报 opens
 * the report centre.
 */
package com.galtenix.member_detail

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.member_detail.MemberDetailActivity
import com.daltavia.ui.report_center.ReportCenterActivity
import java.util.concurrent.TimeUnit
import me.daltavia.R
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testsupport.AnswersLanded
import testsupport.MainPosterReset

@RunWith(RobolectricTestRunner::class)
class VestMemberDetailFollowButtonTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()
    private var controller: ActivityController<MemberDetailActivity>? = null

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                // The member answers after the relation.
                request.path?.startsWith("/v3/members/info") == true ->
                    MockResponse().setBody("""{"id":"m2","nickname":"Lan"}""").setBodyDelay(500, TimeUnit.MILLISECONDS)
                request.path?.startsWith("/v3/relations?member_id=m2") == true -> MockResponse().setBody("""{"relation":"follow"}""")
                else -> MockResponse().setBody("{}")
            }
        }
        server.start()
        MainPosterReset.reset() // an earlier test's dropped post must not hold back the relation's event
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        ExtCurrentMember.save(app, CurrentMember().apply { id = "m1"; token = "t1" })
        // On a device Retrofit answers on the main thread; on the JVM on OkHttp's, where the watched
        // relation (LiveData) is told every thread is the main one (what InstantTaskExecutorRule does).
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        ArchTaskExecutor.getInstance().setDelegate(null)
        ExtCurrentMember.save(null, CurrentMember())
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    /** The profile of m2, once its relation and member have landed and the follow button shows "已关注". */
    private fun openProfile(): Fragment {
        // Kept off a window: the member's answer lands on OkHttp's thread, where a window's views refuse changes.
        controller = Robolectric.buildActivity(MemberDetailActivity::class.java,
            Intent(app, MemberDetailActivity::class.java).putExtra("target_id", "m2")).create().start().resume()
        val profile = controller!!.get().supportFragmentManager.findFragmentByTag("MemberDetailFragment")!!
        val follow = { profile.view?.findViewById<TextView>(R.id.textFollow_vest) }
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline && !(follow()?.text?.toString() == "已关注" && AnswersLanded.idle())) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return profile
    }

    @Test
    fun followButtonShowsTheLoadedRelation() {
        val follow = openProfile().view?.findViewById<TextView>(R.id.textFollow_vest)
        assertEquals("已关注", follow?.text?.toString())
        assertEquals(View.VISIBLE, follow?.visibility)
    }

    @Test
    fun moreMenuReportsTheMember() {
        openProfile().view!!.findViewById<View>(R.id.tv_right_bt)!!.performClick()
        val menu = shadowOf(app).latestPopupWindow.contentView as RecyclerView
        menu.measure(0, 0)
        menu.layout(0, 0, 400, 600)
        val rows = (0 until menu.childCount).map { menu.getChildAt(it) }
        val titles = rows.map { row -> texts(row).first() }
        assertEquals(listOf("取消关注", "举报", "拉黑"), titles)
        rows[titles.indexOf("举报")].performClick()
        val report = shadowOf(app).nextStartedActivity
        assertEquals(ReportCenterActivity::class.java.name, report.component?.className)
        assertEquals("m2", report.getStringExtra("target_id"))
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
