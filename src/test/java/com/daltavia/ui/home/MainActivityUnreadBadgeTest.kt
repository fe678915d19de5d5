/*
 * Bottom tab bar badges: the message tab's badge shows the unread count of the conversation table
 * (the IM unread sender from Koin), and a new intent's recount hides it once all is read.
 */
package com.daltavia.ui.home

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.dbmonitor.AppDatabaseHolder
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.base.view.SBottomNavigationBar
import com.daltavia.ui.me.bean.CurrentMember
import com.obrovan.data.message.db.table.ConversationEntity
import me.daltavia.R
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testsupport.SignedInApp

@RunWith(RobolectricTestRunner::class)
class MainActivityUnreadBadgeTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        // The base URL is set before resetData and SignedInApp.start, so services built after this
        // point call the mock server.
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData() // services an earlier test built for its own server
        SignedInApp.start(app)
        // Drops any database from an earlier test, so the conversation table holds only the rows
        // inserted below.
        AppDatabaseHolder.destroyDatabase()
    }

    private val homes = mutableListOf<ActivityController<MainActivity>>()

    @After
    fun tearDown() {
        shadowOf(Looper.getMainLooper()).idle() // what the answers posted runs before the home leaves the event bus
        homes.forEach { it.pause().stop().destroy() }
        AppDatabaseHolder.destroyDatabase()
        // Saved with a null context, so the next test finds a blank member.
        ExtCurrentMember.save(null, CurrentMember())
        NetworkManager.resetData()
        NetworkService.config.reset()
        server.shutdown()
    }

    /**
     * Idles the main looper up to 500 times, sleeping 20 ms between rounds (about 10 s at most).
     * It returns as soon as done() holds and never fails on its own; the asserts after it catch a
     * timeout.
     */
    private fun settle(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun messageTabBadgeShowsUnreadCountAndHidesAfterRecount() {
        val dao = AppDatabaseHolder.getDatabase().conversationDao()
        // Two chats with 2 and 1 unread, so the badge should show 2 + 1 = 3.
        dao.insertConversations(listOf(
            ConversationEntity().apply { id = "c1"; user_id = "m1"; conversation_type = "chat"; unread_count = 2 },
            ConversationEntity().apply { id = "c2"; user_id = "m2"; conversation_type = "chat"; unread_count = 1 }
        ))
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { homes += it }
        val bar = controller.get().findViewById<SBottomNavigationBar>(R.id.bottom_navi_bar)
        // The badge is the tab FrameLayout's second child (index 1).
        val badge = (bar!!.getTab("msg") as FrameLayout).getChildAt(1) as TextView

        settle { badge.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, badge.visibility)
        assertEquals("3", badge.text.toString())

        // With both counts at 0 the total is 0, so the recount that newIntent triggers should hide
        // the badge.
        dao.updateUnreadCount("c1", 0)
        dao.updateUnreadCount("c2", 0)
        controller.newIntent(intent)
        settle { badge.visibility == View.GONE }
        assertEquals(View.GONE, badge.visibility)
    }
}
