/*
 * Drives a first launch under Robolectric with fresh storage, an empty member, a content provider
 * registered under the store's authority, and a MockWebServer holding one {"code":0} answer. The
 * launcher is built from the package's launch intent and the privacy dialog's agree button is
 * clicked. The test then polls until the market service has read the referrer and AppLog holds the
 * activation app id. Only after that does it advance the main looper one second, so the delayed
 * hand-over runs. It checks AppLog's config, the first request's path and query, and that a
 * reported flag lands in the secondary store, while tearDown restores the shared holder and
 * network state.
 */
package market

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.delegate.AppDelegate
import app.network.NetworkService
import app.network3.NetworkManager
import com.bytedance.applog.AppLog
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.home.MainActivity
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.privacy.PrivacyDialog
import me.daltavia.R
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import storage.StorageManager
import testsupport.ShadowMMKV
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * On the first run, agreeing to the privacy terms on the launcher starts the market service: it
 * reads the OPPO store's install referrer (the store's provider), starts the activation SDK with
 * the config's app id and channel, and a second later the launcher's market hand-over reports
 * that store's attribution to the server once.
 */
@RunWith(RobolectricTestRunner::class)
class MarketAttributionTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()

    /** The OPPO store's referrer provider, as the store serves it for an app it installed. */
    class OppoTrackProvider : ContentProvider() {
        override fun onCreate() = true
        // Only the getTrackInfo method answers, and any other method gets null. The key_track_info
        // string is JSON whose key_track_ref and ext values are themselves JSON strings rather
        // than objects, so a reader has to parse them a second time to reach trackId, adId and
        // download_start_time.
        override fun call(method: String, arg: String?, extras: Bundle?): Bundle? =
            if (method != "getTrackInfo") null else Bundle().apply {
                putString("key_track_info", JSONObject()
                    .put("status_code", 200)
                    .put("key_track_ref", JSONObject().put("trackId", "track-1").put("adId", "ad-9").toString())
                    .put("ext", JSONObject().put("download_start_time", 1_700_000_000_000L).toString())
                    .toString())
            }
        // Only call carries data here; the other members ContentProvider requires answer null or 0
        // rows.
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    /**
     * Every launcher controller the test builds, so tearDown can pause, stop and destroy each one
     * after the main looper has been idled.
     */
    private val homes = mutableListOf<ActivityController<MainActivity>>()
    /**
     * The config as it stood before the test. The test swaps in a copy with its own sdk app id,
     * and tearDown puts this one back because MarketConfigHolder is shared state that later tests
     * read.
     */
    private val config = MarketConfigHolder.config

    @After
    fun tearDown() {
        shadowOf(Looper.getMainLooper()).idle() // what the answers posted runs before the home leaves the event bus
        homes.forEach { it.pause().stop().destroy() }
        // Clearing the service and restoring the config keeps the next test from reusing the
        // service and app id this run created.
        MarketConfigHolder.marketService = null
        MarketConfigHolder.config = config
        // The network config and NetworkManager point at this test's server, so both are reset
        // before it shuts down and later tests don't reach a closed port.
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun agreeingPrivacyReportsStoreAttribution() {
        // Wiped storage and a blank saved member make this a first run, which is when the launcher
        // shows the privacy dialog cast below.
        ShadowMMKV.reset()
        AppDelegate.initStorageModule2(app)
        ExtCurrentMember.save(app, CurrentMember())
        // The service is cleared so the agree click creates it afresh. The config copy carries the
        // app id activation-1 that AppLog must end up with, while keeping the original channel
        // that is asserted below.
        MarketConfigHolder.marketService = null
        MarketConfigHolder.config = config.copy(sdkConfig = MarketConfigHolder.ActionConfig(appId = "activation-1"))
        // Registers the provider under the authority the referrer read is expected to query, so
        // the service sees trackId track-1.
        Robolectric.setupContentProvider(OppoTrackProvider::class.java, "com.heytap.market.TrackProvider")
        server.enqueue(MockResponse().setBody("""{"code":0}"""))
        server.start()
        // NetworkManager is reset before the base URL is pointed here, so services are built
        // against this server rather than one an earlier test used.
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()

        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { homes += it }
        (ShadowDialog.getLatestDialog() as PrivacyDialog).findViewById<android.view.View>(R.id.privacy_agree)!!.performClick()

        // The referrer read and the SDK start finish asynchronously, so the test polls every 20 ms
        // for up to 10 s until both are done. Only then does idling the main looper for one second
        // fire the hand-over that is posted with a delay.
        val service = MarketConfigHolder.marketService!!
        val deadline = System.currentTimeMillis() + 10_000
        while ((service.getReferrer() != "track-1" || AppLog.initConfig?.aid != "activation-1") && System.currentTimeMillis() < deadline) Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals("activation-1", AppLog.initConfig?.aid)
        assertEquals(config.channel, AppLog.initConfig?.channel)
        // Waits up to 10 s for the first request. The query shows the provider's values mapped
        // out: trackId track-1 becomes click_id, adId ad-9 becomes aid, download_start_time
        // 1_700_000_000_000 becomes ts_ms as the string 1700000000000, and the package name
        // becomes pkg.
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        val url = request.requestUrl!!
        assertEquals("/v1/market/attribution/oppo", url.encodedPath)
        assertEquals("track-1", url.queryParameter("click_id"))
        assertEquals("ad-9", url.queryParameter("aid"))
        assertEquals("1700000000000", url.queryParameter("ts_ms"))
        assertEquals(app.packageName, url.queryParameter("pkg"))
        // The reported flag is written after the server's answer arrives, so it is polled the same
        // way, for up to 10 s, before the final assert.
        val reportedBy = System.currentTimeMillis() + 10_000
        while (!StorageManager.secondaryStore.getBoolean("action_market_attribution_reported", false) &&
            System.currentTimeMillis() < reportedBy) Thread.sleep(20)
        assertTrue(StorageManager.secondaryStore.getBoolean("action_market_attribution_reported", false))
    }
}
