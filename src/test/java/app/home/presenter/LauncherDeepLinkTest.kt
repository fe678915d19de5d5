/*
 * Scheme dispatch from the launcher: a daltavia:// link that opens MainActivity reaches
 * MainPresenter.checkScheme, which first replays a link saved before login (save_schema_uri, then
 * removed) and then hands the intent's own link to the scheme dispatcher and the route table.
 */
package app.home.presenter

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.delegate.AppDelegate
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.home.CommentReplyActivity
import com.daltavia.ui.home.MainActivity
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.webview.container.DetailWebViewActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import storage.StorageManager
import webview2.H5Urls
import testsupport.ShadowMMKV
import testsupport.SignedInApp

@RunWith(RobolectricTestRunner::class)
class LauncherDeepLinkTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()

    @Before
    fun setUp() {
        // Every request gets an empty JSON object, so none of the home's start-up calls waits on
        // an empty response queue and no endpoint needs its own answer.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("{}")
        }
        server.start()
        // The base URL is pointed at this server before NetworkManager.resetData drops services
        // built for an earlier server, so the services the signed-in home creates reach this one.
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
        SignedInApp.start(app)
    }

    /**
     * Every home controller the tests build, so tearDown can take each one through pause, stop and
     * destroy.
     */
    private val homes = mutableListOf<ActivityController<MainActivity>>()

    @After
    fun tearDown() {
        shadowOf(Looper.getMainLooper()).idle() // what the answers posted runs before the home leaves the event bus
        homes.forEach { it.pause().stop().destroy() }
        AppDelegate.resumeActivityNames.clear()
        AppDelegate.setForeground(false)
        ExtCurrentMember.save(null, CurrentMember())
        ShadowMMKV.reset()
        NetworkManager.resetData()
        NetworkService.config.reset()
        server.shutdown()
    }

    @Test
    fun launcherOpensTheSavedLinkThenItsOwn() {
        // The saved webview link has its href URI-encoded, so the inner URL's scheme and slashes
        // stay inside one query value; replaying it should open DetailWebViewActivity.
        StorageManager.getPrimaryStore().putString("save_schema_uri", "daltavia://me.daltavia/webview?href=" + Uri.encode("https://h5.test/saved"))
        // setClass makes the ACTION_VIEW intent explicit, so it starts MainActivity with the
        // comment_reply link as its data; that link should open CommentReplyActivity.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("daltavia://me.daltavia/comment_reply")).setClass(app, MainActivity::class.java)
        Robolectric.buildActivity(MainActivity::class.java, link).setup().also { homes += it }

        val pages = listOf(DetailWebViewActivity::class.java.name, CommentReplyActivity::class.java.name)
        val opened = mutableListOf<String>()
        val deadline = System.currentTimeMillis() + 10_000
        // The pages can be started after setup returns, so the loop drains the main looper every
        // 20 ms and collects started activities until both pages are seen or 10 seconds pass.
        while (!opened.containsAll(pages) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // nextStartedActivity pops one recorded start per call and returns null when none are
            // left, which ends the sequence; each class name is appended to opened.
            generateSequence { shadowOf(app).nextStartedActivity }.mapNotNullTo(opened) { it.component?.className }
            Thread.sleep(20)
        }
        // Filtering and comparing as sets lets other activities and repeated starts pass, and does
        // not check which of the two pages came first.
        assertEquals(pages.toSet(), opened.filter { it in pages }.toSet())
        // After replay the saved link must be gone, so a later launch does not open it again.
        assertTrue(StorageManager.getPrimaryStore().getString("save_schema_uri").isNullOrEmpty())
    }

    @Test
    fun reloadTabOpensOnlyTheAppsOwnPagesInTheWebView() {
        // reload builds a reload_tab intent carrying deeplink_open_url, the form the checks below
        // send to the home.
        fun reload(url: String) = Intent("reload_tab").setClass(app, MainActivity::class.java).putExtra("deeplink_open_url", url)
        fun pagesOpened(): List<String> {
            shadowOf(Looper.getMainLooper()).idle()
            // Each call drains every recorded start, so each check sees only the activities
            // started since the previous call.
            return generateSequence { shadowOf(app).nextStartedActivity }.mapNotNull { it.component?.className }.toList()
        }
        // An https link on an outside host must not open the web view when the home is created
        // with it.
        val home = Robolectric.buildActivity(MainActivity::class.java, reload("https://outside.example/page")).setup().also { homes += it }
        assertTrue(DetailWebViewActivity::class.java.name !in pagesOpened())

        // newIntent delivers the reload to the running home; a plain http outside link must be
        // refused as well.
        home.newIntent(reload("http://outside.example/page"))
        assertTrue(DetailWebViewActivity::class.java.name !in pagesOpened())

        // Only a URL under H5Urls.getBaseUrl() opens DetailWebViewActivity.
        home.newIntent(reload(H5Urls.getBaseUrl() + "/page"))
        assertTrue(DetailWebViewActivity::class.java.name in pagesOpened())
    }
}
