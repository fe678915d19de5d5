/*
 * Drives LocationReporter from a bare activity against a mock server. A fix flagged as not real
 * goes first and must produce no request. A real fix must then POST a form field named location
 * that holds JSON. The district from the server's answer must reach both the registered listener
 * and the saved current member. setUp and tearDown both save an empty member, so no test sees
 * another test's location.
 */
package location

import android.app.Activity
import android.os.Looper
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.CurrentMember
import com.obrovan.base.location.model.LocationModel
import com.obrovan.data.account.bean.ClientLocation
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import storage.StorageManager
import java.net.URLDecoder
import java.util.concurrent.TimeUnit

/**
 * The location upload as the member-create screens run it: a stored fix goes to
 * POST v3/members/location, and the server's answer becomes the member's current location and
 * reaches the listener. A fix that is not a real location is not sent.
 */
@RunWith(RobolectricTestRunner::class)
class LocationReporterTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        // Starts from an empty member so the district asserted later can only come from this
        // upload.
        ExtCurrentMember.save(null, CurrentMember())
    }

    @After
    fun tearDown() {
        ExtCurrentMember.save(null, CurrentMember())
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun realFixIsUploadedAndServerAnswerKept() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val reporter = LocationReporter(activity)
        var received: ClientLocation? = null
        reporter.addLocationListener(object : LocationReporter.LocationListener {
            override fun onLocationReceived(clientLocation: ClientLocation) { received = clientLocation }
        })

        // Same coordinates as the real fix, but realLocation is false. No response is enqueued, so
        // zero requests shows the fix was dropped before sending.
        reporter.uploadLocation(LocationModel(latitude = 31.2, longitude = 121.5, realLocation = false), "newbaseinfo")
        assertEquals(0, server.requestCount)

        // The answer is a bare location object, not wrapped in code and data.
        server.enqueue(MockResponse().setBody("""{"province":"上海市","city":"上海市","district":"黄浦区"}"""))
        reporter.uploadLocation(LocationModel(province = "上海", latitude = 31.2, longitude = 121.5, realLocation = true), "newbaseinfo")
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("POST /v3/members/location", "${request.method} ${request.path}")
        // The body is location= followed by URL-encoded JSON; stripping the prefix and decoding
        // yields the JSON the reporter built.
        val sent = JSONObject(URLDecoder.decode(request.body.readUtf8().removePrefix("location="), "UTF-8"))
        // The coordinates are sent as the strings 121.5 and 31.2 and compared as a pair.
        assertEquals("121.5" to "31.2", sent.getString("longitude") to sent.getString("latitude"))
        // The province sent is the fix's own, not the one in the server's answer.
        assertEquals("上海", sent.getString("province"))

        val deadline = System.currentTimeMillis() + 10_000
        // Idles the main looper each round, so a listener call posted there can run; gives up
        // after 10 seconds.
        while (received == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        assertEquals("黄浦区", received?.district)
        assertEquals("黄浦区", ExtCurrentMember.mine(activity).current_location?.district)
        // The member is saved on a background thread: wait for it, so tearDown's reset is the last write.
        val saveDeadline = System.currentTimeMillis() + 10_000
        // Only sleeps without idling the looper and checks the stored text for the district, up to
        // 10 seconds.
        while ("黄浦区" !in StorageManager.primaryStore.getString("current_member", "") && System.currentTimeMillis() < saveDeadline) {
            Thread.sleep(20)
        }
    }
}
