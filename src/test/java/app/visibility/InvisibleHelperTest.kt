/*
 * Tests InvisibleHelper's two checks. fetchInvisibleStatus runs against a MockWebServer whose
 * queued answers carry an expiry date, and isInvisibleInProvince runs against a V3ModuleConfig
 * stored in ConfigHolder. setUp starts the server, clears NetworkManager and points the base URL
 * at it. tearDown undoes each of those steps and also clears the module config, so later tests see
 * none.
 */
package app.visibility

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkService
import app.network3.NetworkManager
import com.daltavia.model.config.V3ModuleConfig
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.utils.ConfigHolder
import com.google.gson.Gson
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** The invisible privilege holds while its expiry lies ahead, and only in the configured provinces. */
@RunWith(RobolectricTestRunner::class)
class InvisibleHelperTest {
    private val server = MockWebServer()
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        server.start()
        NetworkManager.resetData()
        NetworkService.config.server.baseUrl = server.url("/").toString()
    }

    @After
    fun tearDown() {
        NetworkService.config.reset()
        NetworkManager.resetData()
        // Clears the province config this test sets, since ConfigHolder is shared by other tests.
        ConfigHolder.setV3ModuleConfig(null)
        server.shutdown()
    }

    /**
     * Returns null if the callback has not fired within ten seconds, which then fails the
     * assertEquals against true or false.
     */
    private fun fetch(): Boolean? {
        var result: Boolean? = null
        InvisibleHelper.fetchInvisibleStatus(context) { result = it }
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return result
    }

    @Test
    fun privilegeFollowsExpiryAndProvince() {
        // Both expiries use the helper's own dateFormat, one hour ahead of now and one hour
        // behind, so the answer parses the same way the helper reads it.
        val later = InvisibleHelper.dateFormat.format(Date(System.currentTimeMillis() + 3_600_000))
        val earlier = InvisibleHelper.dateFormat.format(Date(System.currentTimeMillis() - 3_600_000))
        // Each fetch takes the next queued response in order: first the future expiry, giving
        // true, then the past one, giving false.
        server.enqueue(MockResponse().setBody("""{"invisible":"$later"}"""))
        assertEquals(true, fetch())
        server.enqueue(MockResponse().setBody("""{"invisible":"$earlier"}"""))
        assertEquals(false, fetch())

        // Provinces 11 and 31 are switched on. A member at location 31 is in that list and one at
        // 44 is not.
        ConfigHolder.setV3ModuleConfig(Gson().fromJson("""{"user_invisible":{"switch":true,"province_id":[11,31]}}""", V3ModuleConfig::class.java))
        assertTrue(InvisibleHelper.isInvisibleInProvince(context, CurrentMember().apply { location_id = 31 }))
        assertFalse(InvisibleHelper.isInvisibleInProvince(context, CurrentMember().apply { location_id = 44 }))
    }
}
