/*
 * Section 1 (launcher): a logged-in member opens MainActivity and lands on the home tab, whose view
 * models (the red packet pop among them) come from the Koin modules the app starts; the home tab
 * pages the square and the recommend feed, and shows the recommend feed.
 */
package com.daltavia.ui.home

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkService
import app.network3.NetworkManager
import app.ralvezo.RedPacketVisibilityRepository
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.CurrentMember
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testsupport.SignedInApp

@RunWith(RobolectricTestRunner::class)
class MainActivityHomeTabTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData() // services an earlier test built for its own server
        SignedInApp.start(app)
    }

    private val homes = mutableListOf<ActivityController<MainActivity>>()

    @After
    fun tearDown() {
        shadowOf(Looper.getMainLooper()).idle() // what the answers posted runs before the home leaves the event bus
        homes.forEach { it.pause().stop().destroy() }
        ExtCurrentMember.save(null, CurrentMember())
        NetworkManager.resetData()
        NetworkService.config.reset()
        server.shutdown()
    }

    @Test
    fun loggedInMemberSeesHomeTab() {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { homes += it }.get()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(activity.isFinishing)
        val home = activity.supportFragmentManager.findFragmentByTag("home")
        assertTrue(home is TabHomeFragment && home.isAdded)
        assertNotNull(KoinJavaComponent.get<RedPacketVisibilityRepository>(RedPacketVisibilityRepository::class.java))
        // The home tab's pager: the square page and the recommend page, which is the one shown.
        val pages = (home as TabHomeFragment).childFragmentManager.fragments
        assertTrue(pages.toString(), pages.any { it is MomentParentFragment })
        assertTrue(pages.toString(), pages.any { it is HomeParentFragment && it.isResumed })
    }
}
