/*
 * The main app's me tab (the route table's /homa_page/tab/me page, a flavor's mine_tab): it shows the member as the server answers
 * (MinePresenter's member info) and its wallet entry opens the wallet.
 */
package com.daltavia.ui.me

import android.app.Application
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.wallet.MyWalletActivity
import androidx.fragment.app.FragmentActivity
import router.RouteTable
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
import testsupport.AnswersLanded
import testsupport.ShadowMMKV
import testsupport.SignedInApp

/**
 * Runs the tab fragment inside a plain FragmentActivity host, with a mock server that knows only
 * the member-info path.
 */
@RunWith(RobolectricTestRunner::class)
class DaltaviaMeFragment2Test {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()

    @Before
    fun setUp() {
        // Only /v3/members/info is answered; every other path gets a 404, so the tab has to cope
        // with its other requests failing.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.requestUrl!!.encodedPath == "/v3/members/info") MockResponse().setBody("""{"id":"u1","nickname":"春风"}""")
                else MockResponse().setResponseCode(404)
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        // Signs the app in as u1, the id the member-info answer carries.
        SignedInApp.start(app) { member_id = "u1" }
    }

    @After
    fun tearDown() {
        // The server stops first. AnswersLanded.await then lets in-flight answers finish before
        // the member, the MMKV shadow and the network state they might touch are cleared.
        server.shutdown()
        AnswersLanded.await()
        ExtCurrentMember.save(null, CurrentMember())
        ShadowMMKV.reset()
        NetworkManager.resetData()
        NetworkService.config.reset()
    }

    @Test
    fun meTabShowsTheServersMemberAndOpensTheWallet() {
        // A flavor whose mine_tab router is /homa_page/tab/me gets this page from the route table.
        val page = RouteTable.instance.get().routeMap()["/homa_page/tab/me"]!!.fragmentClass()!!
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // newInstance needs a no-argument constructor; the cast fails if the route maps to some
        // other fragment class.
        val me = page.getDeclaredConstructor().newInstance() as DaltaviaMeFragment2
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, me, "me").commitNow()
        val name = me.requireView().requireViewById<TextView>(R.id.tv_me_nickname)
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to 10 seconds, waiting on AnswersLanded each round, until the nickname from
        // the server shows.
        while (name.text.toString() != "春风" && System.currentTimeMillis() < deadline) {
            AnswersLanded.await()
            Thread.sleep(20)
        }
        assertEquals("春风", name.text.toString())

        me.requireView().requireViewById<TextView>(R.id.tv_me_wallet).performClick()
        // A fragment's startActivity goes through its host, so the wallet intent is read from the
        // host activity's shadow.
        val opened = shadowOf(controller.get()).nextStartedActivity
        assertEquals(MyWalletActivity::class.java.name, opened.component!!.className)
        // Tears the host down inside the test so the fragment's views go before tearDown clears
        // the shared state.
        controller.pause().stop().destroy()
    }
}
