package app.configuration

import android.os.Looper
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.utils.ConfigHolder
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The product configuration is loaded into ConfigHolder and its paid flag handed to the caller. */
@RunWith(RobolectricTestRunner::class)
class ConfigLoaderTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        NetworkService.config.server.baseUrl = server.url("/").toString()
        NetworkManager.resetData()
    }

    @After
    fun tearDown() {
        ConfigHolder.setProductConfig(null)
        NetworkService.config.reset()
        NetworkManager.resetData()
        server.shutdown()
    }

    @Test
    fun productConfigIsKeptAndPaidReported() {
        server.enqueue(MockResponse().setBody("""{"paid":true}"""))
        val answers = mutableListOf<Boolean>()
        ConfigLoader.fetchProductConfig { answers.add(it) }
        assertEquals("/v3/products/config", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        val deadline = System.currentTimeMillis() + 5000
        while (answers.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        assertEquals(listOf(true), answers)
        assertTrue(ConfigHolder.getProductConfig()!!.paid)
    }
}
