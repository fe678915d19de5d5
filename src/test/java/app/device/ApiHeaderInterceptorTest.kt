/*
 * Starts the modules, records the privacy agreement and stores a umid value. It then sends one
 * appeal-service request to a MockWebServer and inspects the headers that arrive. The stored umid
 * and the server URL must both be in place before the request, and resetData after setting the
 * base URL makes the services use this server. tearDown removes the stored keys and resets the
 * network setup so other tests do not see them.
 */
package app.device

import app.api.ApiResultHandler
import app.network.NetworkService
import app.network3.NetworkManager
import moduleinit.ModuleInitializer
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import runtime.AppRuntime
import storage.StorageManager
import java.util.concurrent.TimeUnit

/** Once the privacy agreement is given and the home screen has started the modules, every API request carries the signature, device token and umid headers. */
@RunWith(RobolectricTestRunner::class)
class ApiHeaderInterceptorTest {
    private val server = MockWebServer()

    @After
    fun tearDown() {
        StorageManager.secondaryStore.remove("header_umid")
        // Removed as well, so a value written while this test runs does not carry over.
        StorageManager.secondaryStore.remove("pre_show_permission_dlg")
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun apiRequestsCarryTheSignatureDeviceTokenAndUmid() {
        ModuleInitializer.init()
        AppRuntime.onPrivacyAgreed()
        StorageManager.secondaryStore.putString("header_umid", "umid-7")
        server.enqueue(MockResponse().setBody("""{"moment_id":"m1"}"""))
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()

        // execute() runs the call synchronously, so the request has been recorded by the time it
        // returns.
        ApiResultHandler.getAppealService().getMomentDetail("m1").execute()

        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("/v3/moment/m1", request.path)
        // The signature header must be 64 lowercase hex characters. The first argument is the
        // failure message, so the actual value is shown.
        assertTrue(request.getHeader("DaltaviaToken").orEmpty(), request.getHeader("DaltaviaToken").orEmpty().matches(Regex("[0-9a-f]{64}")))
        assertNotNull(request.getHeader("DeviceToken"))
        assertEquals("umid-7", request.getHeader("umid"))
    }
}
