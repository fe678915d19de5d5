/*
 * A member's profile checks the relation with the member (GET v3/relations) and its follow button
 * follows it: a member the viewer already follows shows "已关注".
 */
package com.galtenix.member_detail

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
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
import testsupport.AnswersLanded
import testsupport.MainPosterReset

@RunWith(RobolectricTestRunner::class)
class VestMemberDetailFollowButtonTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()

    @After
    fun tearDown() {
        ArchTaskExecutor.getInstance().setDelegate(null)
        ExtCurrentMember.save(null, CurrentMember())
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun followButtonShowsTheLoadedRelation() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                request.path?.startsWith("/v3/members/info") == true -> MockResponse().setBody("""{"id":"m2","nickname":"Lan"}""")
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

        // Kept off a window: the member's answer lands on OkHttp's thread, where a window's views refuse changes.
        val controller = Robolectric.buildActivity(MemberDetailActivity::class.java,
            Intent(app, MemberDetailActivity::class.java).putExtra("target_id", "m2")).create().start().resume()
        val profile = controller.get().supportFragmentManager.findFragmentByTag("MemberDetailFragment")!!
        val follow = { profile.view?.findViewById<TextView>(R.id.textFollow_vest) }
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline && !(follow()?.text?.toString() == "已关注" && AnswersLanded.idle())) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("已关注", follow()?.text?.toString())
        assertEquals(View.VISIBLE, follow()?.visibility)
        controller.pause().stop().destroy()
    }
}
