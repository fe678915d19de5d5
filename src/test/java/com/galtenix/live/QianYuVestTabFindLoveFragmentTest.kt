/*
 * The QianYu live tab (route /homa_page/tab/live_vest_qianyu) opens on the tab that the
 * activity's "sub_tab_name" names, and its select button lists the tab names in a dialog whose
 * tapped entry moves the pager there; the dialog that a recreated activity rebuilds closes.
 */
package com.galtenix.live

import android.content.Intent
import android.os.Looper
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.config.V3Configuration
import com.daltavia.utils.ConfigHolder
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
import router.Router

/**
 * The controller field's intent names "party_ktv" as sub_tab_name, and every test in the class
 * starts from that same intent.
 */
@RunWith(RobolectricTestRunner::class)
class QianYuVestTabFindLoveFragmentTest {
    private val server = MockWebServer()
    private val controller = Robolectric.buildActivity(
        AppCompatActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), AppCompatActivity::class.java).putExtra("sub_tab_name", "party_ktv")
    )

    @After
    fun tearDown() {
        // ConfigHolder is cleared too because one test installs a CP room config before routing
        // the tab.
        controller.pause().stop().destroy()
        NetworkService.config.reset()
        NetworkManager.resetData()
        ConfigHolder.setV3Configuration(null)
        server.shutdown()
    }

    @Test
    fun subTabNameOpensItsTabAndTheSelectDialogJumps() {
        // The pages' answers wait until the tab has left the window (released below).
        val offWindow = serveEmptyAnswersHeldBy()

        val tab = Router.getFragment("/homa_page/tab/live_vest_qianyu") as Fragment
        assertEquals(QianYuVestTabFindLoveFragment::class.java, tab.javaClass)
        val activity = controller.setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // Off a device Retrofit answers on OkHttp's thread: once the pager has its pages, the tab leaves
        // the window and the answers land whole before the taps.
        (tab.requireView().parent as android.view.ViewGroup).removeView(tab.requireView())
        offWindow.countDown()
        AnswersLanded.await()

        val pager = tab.requireView().findViewById<ViewPager>(R.id.viewPager)!!
        // The pager opens on the page the intent named, so the current title is the ktv string.
        assertEquals(tab.getString(R.string.ktvTitle), pager.adapter!!.getPageTitle(pager.currentItem))

        tab.requireView().findViewById<ImageView>(R.id.tabSelectButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog is looked up by tag in the tab's child fragment manager, where the select
        // button shows it.
        val dialog = tab.childFragmentManager.findFragmentByTag("QianYuLiveSelectFragment") as DialogFragment
        val grid = dialog.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // Fixed bounds give the grid a layout pass; without one no view holders are bound and
        // findViewHolderForAdapterPosition returns null.
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 1920)
        // The dialog lists one entry for each pager page.
        assertEquals(pager.adapter!!.count, grid.adapter!!.itemCount)
        // The find-love index is found by its title rather than fixed, so the check holds whatever
        // order the pages come in.
        val findLove = (0 until pager.adapter!!.count).first { pager.adapter!!.getPageTitle(it) == tab.getString(R.string.findLoveTitle) }
        grid.findViewHolderForAdapterPosition(findLove)!!.itemView.findViewById<android.view.View>(R.id.text_desc)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(findLove, pager.currentItem)
        // A null lookup means the tap also dismissed and removed the dialog.
        assertTrue(tab.childFragmentManager.findFragmentByTag("QianYuLiveSelectFragment") == null)
    }

    @Test
    fun everyTabAppearsOnce() {
        val offWindow = serveEmptyAnswersHeldBy()

        val tab = Router.getFragment("/homa_page/tab/live_vest_qianyu") as Fragment
        controller.setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val pager = tab.requireView().findViewById<ViewPager>(R.id.viewPager)!!
        // Titles are read while the tab is still in the window, before its held answers are
        // released.
        val titles = (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it).toString() }
        (tab.requireView().parent as android.view.ViewGroup).removeView(tab.requireView())
        offWindow.countDown()
        AnswersLanded.await()

        // distinct() keeps the first of each title, so any repeat shortens it: titles A, B, A give
        // A, B, which fails the comparison.
        assertEquals(titles.distinct(), titles)
    }

    @Test
    fun aCpRoomConfigWithSubTabsShowsTheCpTab() {
        // Installed before the tab is routed, so the tab is built with show true and one sub tab
        // named "cp".
        ConfigHolder.setV3Configuration(V3Configuration().apply {
            cpRoomConfig = V3Configuration.CpRoomConfig().apply {
                show = true
                cpTabSub = listOf(V3Configuration.CpRoomConfig.CpRoomSubTab().apply { tabName = "cp" })
            }
        })
        val offWindow = serveEmptyAnswersHeldBy()

        val tab = Router.getFragment("/homa_page/tab/live_vest_qianyu") as Fragment
        controller.setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val pager = tab.requireView().findViewById<ViewPager>(R.id.viewPager)!!
        val titles = (0 until pager.adapter!!.count).map { pager.adapter!!.getPageTitle(it).toString() }
        (tab.requireView().parent as android.view.ViewGroup).removeView(tab.requireView())
        offWindow.countDown()
        AnswersLanded.await()

        // A config that shows CP rooms and has sub tabs adds the find-CP title to the pager.
        assertTrue(titles.contains(tab.getString(R.string.findCpTitle)))
    }

    @Test
    fun theSelectDialogThatARecreatedActivityRebuildsCloses() {
        val offWindow = serveEmptyAnswersHeldBy()
        val tab = Router.getFragment("/homa_page/tab/live_vest_qianyu") as Fragment
        controller.setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        (tab.requireView().parent as android.view.ViewGroup).removeView(tab.requireView())
        offWindow.countDown()
        AnswersLanded.await()
        // Opens the select dialog in the first activity, so the recreated activity has a dialog to
        // rebuild.
        tab.requireView().findViewById<ImageView>(R.id.tabSelectButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The rebuilt tab's answers too wait until it has left the window.
        held = java.util.concurrent.CountDownLatch(1)
        // recreate() destroys and rebuilds the activity, which restores the tab from saved state;
        // single() fails unless exactly one such tab comes back.
        val again = controller.recreate().get().supportFragmentManager.fragments.filterIsInstance<QianYuVestTabFindLoveFragment>().single()
        shadowOf(Looper.getMainLooper()).idle()
        (again.requireView().parent as android.view.ViewGroup).removeView(again.requireView())
        held.countDown()
        AnswersLanded.await()

        // The restored tab's child manager holds no dialog under the select tag, so the rebuilt
        // dialog has been closed.
        assertTrue(again.childFragmentManager.findFragmentByTag("QianYuLiveSelectFragment") == null)
    }

    /** Each answer waits until this latch opens (or 10 s pass). */
    private var held = java.util.concurrent.CountDownLatch(1)

    /** Serves "{}" to every request, each answer held until the returned latch opens (or 10 s pass). */
    private fun serveEmptyAnswersHeldBy(): java.util.concurrent.CountDownLatch {
        // The dispatcher reads the held field on every request rather than the latch it returned,
        // so assigning a new latch to held makes later requests wait on that one; each body is
        // built before the wait inside also.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                MockResponse().setBody("{}").also { held.await(10, java.util.concurrent.TimeUnit.SECONDS) }
        }
        // A MockWebServer starts only once, so each test calls this helper at most once.
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        // Returns the latch the field holds at this moment; the caller counts it down to release
        // the answers.
        return held
    }
}
