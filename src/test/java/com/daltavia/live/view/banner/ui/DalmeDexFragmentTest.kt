/*
 * The live room's activity strip gets its view model from the Koin modules that AppDelegate
 * starts; in a regular room it asks the gift-challenge entry for the room's ids and shows the banner
 * entry once the answer carries an h5_url.
 */
package com.daltavia.live.view.banner.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.core.os.bundleOf
import app.network.NetworkService
import app.network3.NetworkManager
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
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DalmeDexFragmentTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun regularRoomShowsBannerEntryFromGiftChallenge() {
        // The serious gift is asked for at the same moment as the banner: each request is answered by its path.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(
                if (request.path!!.startsWith("/v3/active/gift/challenge/enter")) """{"code":0,"data":{"h5_url":"https://h5.test/challenge"}}""" else """{"code":0}"""
            )
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = DalmeDexFragment().apply {
            arguments = bundleOf("cupid_id" to "7", "live_id" to "8", "room_id" to "9", "mode" to "1")
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The banner is asked for half a second after start.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))

        val request = generateSequence { server.takeRequest(10, TimeUnit.SECONDS) }
            .first { it.path!!.startsWith("/v3/active/gift/challenge/enter") }
        val sent = request.requestUrl!!.let { listOf(it.queryParameter("cupid_id"), it.queryParameter("live_id"), it.queryParameter("room_id"), it.queryParameter("mode")) }
        assertEquals(listOf("7", "8", "9", "1"), sent)
        val main = fragment.requireView().findViewById<View>(R.id.dalme_dex_main_view)!!
        val deadline = System.currentTimeMillis() + 10_000
        while (main.visibility != View.VISIBLE && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        assertEquals(View.VISIBLE, main.visibility)
    }
}
