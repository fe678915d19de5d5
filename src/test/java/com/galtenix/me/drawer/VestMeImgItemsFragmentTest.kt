/*
 * The me tab (/homa_page/tab/me_vest) holds the image cards of the remote configuration's
 * me_img_items_config list (enabled or whitelisted entries only); a tap on a card opens its H5 page
 * in the web page, translucent for a themed card.
 */
package com.galtenix.me.drawer

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.config.ConfigurationModel
import com.daltavia.model.config.MeImgItemConfig
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.webview.container.DetailWebViewActivity
import com.daltavia.utils.ConfigHolder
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
import router.Router

/**
 * Each test gets its own mock server, started inside the test once its dispatcher is set and shut
 * down in tearDown.
 */
@RunWith(RobolectricTestRunner::class)
class VestMeImgItemsFragmentTest {
    private val server = MockWebServer()

    @After
    fun tearDown() {
        // The card list is set on ConfigHolder itself rather than on a test instance, so it is
        // cleared here to keep it out of later tests in the same run.
        ConfigHolder.configuration = null
        ExtCurrentMember.save(null, CurrentMember())
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun meTabShowsTheConfiguredCardsAndOpensTheTappedCardsPage() {
        // Only the enabled flag and URL vary between cards; every card gets theme 2, and the
        // translucent-page check at the end relies on that.
        fun card(enable: Boolean, url: String) =
            MeImgItemConfig().apply { isEnable = enable; h5_theme = 2; h5_url = url; button_text = "去看看" }
        ConfigHolder.configuration = ConfigurationModel().apply {
            // The second card is disabled, so of these two only the first is expected to reach the
            // list.
            me_img_items_config = listOf(card(true, "https://h5.example/task"), card(false, "https://h5.example/off"))
        }
        // Every request is answered: the member info path gets a body with phone_validate true,
        // and any other path gets an empty JSON object.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.path?.startsWith("/v3/members/info") == true) """{"phone_validate":true}""" else "{}") // no phone prompt
        }
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()

        // The tab comes from its route rather than a constructor, so the test covers whichever
        // fragment that route resolves to.
        val tab = Router.getFragment("/homa_page/tab/me_vest") as Fragment
        // Not made visible: Retrofit answers on OkHttp's thread here, and an attached window would refuse it.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().start().resume().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()

        // Polls for up to 10 seconds, idling the main looper each pass so posted work runs, and
        // stops once the adapter reports at least one item; if it never does, list stays null and
        // the assertion below fails.
        var list: RecyclerView? = null
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline && (list?.adapter?.itemCount ?: 0) == 0) {
            shadowOf(Looper.getMainLooper()).idle()
            // The lookup is redone each pass because the child fragment, its view or the list may
            // not exist yet.
            list = tab.childFragmentManager.findFragmentByTag("MeImgItemsFragment")?.view?.findViewById(R.id.me_img_items_rv)
            Thread.sleep(20)
        }
        AnswersLanded.await() // the tab's member answer lands whole within the test (it caches the member)
        // Exactly one card: the disabled entry must have been dropped.
        assertEquals(1, list!!.adapter!!.itemCount)
        // The list is measured and laid out by hand because it never gets a window pass, and
        // without a layout it creates no view holder for position 0.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // The tap goes to the card's root view, which is what opens the page.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.me_img_item_root)!!.performClick()

        // The started page is read from the application's shadow.
        val page = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(DetailWebViewActivity::class.java.name, page?.component?.className)
        // The URL must be the enabled card's, not the disabled one's.
        assertEquals("https://h5.example/task", page?.getStringExtra("page_url"))
        // The default is false, so a missing extra fails just like an opaque page.
        assertEquals(true, page?.getBooleanExtra("is_translucent", false))
    }
}
