/*
 * Runs the signed-in app start, then waits until the default location fetcher is the one named
 * "GaodeMap". Only then are permissions granted and a simulated GPS fix fed. LocationReporter's
 * refresh must reach the local server, whose dispatcher records the bodies posted to
 * /v3/members/location and answers every request with code 0. The uploaded body is a form field
 * named location holding URL-encoded JSON, which the test decodes to check the coordinates and the
 * locating flag.
 */
package app.location.gaode

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.location.LocationService
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.CurrentMember
import location.LocationReporter
import moduleinit.ModuleInitializer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.SignedInApp
import java.net.URLDecoder

/**
 * The home screen's location refresh through the map SDK's fetcher, which the signed-in start makes
 * the default: the device's fix is reverse-geocoded, counts as a real location and is uploaded to
 * POST v3/members/location.
 */
@RunWith(RobolectricTestRunner::class)
class GaodeLocationServiceTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()
    /**
     * Written on the server's dispatcher thread and read on the test thread, so both sides lock on
     * the list itself.
     */
    private val uploads = mutableListOf<String>()

    @Before
    fun setUp() {
        SignedInApp.start(app)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (request.path == "/v3/members/location") synchronized(uploads) { uploads += request.body.readUtf8() }
                return MockResponse().setBody("""{"code":0}""")
            }
        }
        server.start()
        ModuleInitializer.init()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        // Saving an empty CurrentMember replaces the signed-in member, so later tests do not
        // inherit it.
        ExtCurrentMember.save(null, CurrentMember())
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    /**
     * Polls the condition for up to 10 s, idling the Robolectric main looper between checks. It
     * returns silently on timeout, so callers assert afterwards.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun refreshUploadsTheDeviceFixAsARealLocation() {
        // Polled rather than checked once, since the switch of default fetcher may depend on
        // main-looper work queued by the start.
        waitFor { LocationService.findServiceWithDefault().name == "GaodeMap" }
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.ACCESS_NETWORK_STATE
        )
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 31.23
            longitude = 121.47
            time = System.currentTimeMillis()
        })

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        LocationReporter(activity).refreshLocation("location")

        waitFor { synchronized(uploads) { uploads.isNotEmpty() } }
        assertTrue("no upload", uploads.isNotEmpty())
        // The body has the form location=<encoded JSON>. The prefix is removed before decoding,
        // and the coordinates are compared as strings: 121.47 and 31.23, as simulated above.
        val sent = JSONObject(URLDecoder.decode(uploads[0].removePrefix("location="), "UTF-8"))
        assertEquals("121.47" to "31.23", sent.getString("longitude") to sent.getString("latitude"))
        // locating is the string "true" for this device fix.
        assertEquals("true", sent.getString("locating"))
    }
}
