package app.bootstrap

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sensorsid.SensorsIdHolder
import testsupport.SensorsEvents
import zj.SensorsTracker

/**
 * The app's start runs SensorsInitializer, so the Sensors SDK records the app's events with the
 * default properties; the member id set at sign-in (SensorsIdHolder) logs the member in to the SDK.
 */
@RunWith(RobolectricTestRunner::class)
class SensorsInitializerTest {

    @Test
    fun startedSdkRecordsEventsWithDefaultPropertiesAndMember() {
        try {
            SensorsEvents().use { events ->
                SensorsIdHolder.setId("901")
                SensorsTracker.trackClick("我的", "设置")

                val event = events.await(SensorsTracker.EVENT_CLICK)
                assertEquals("901", event.getString("login_id"))
                assertEquals("Android", event.getJSONObject("properties").getString("platform_type"))
                assertEquals("设置", event.getJSONObject("properties").getString("\$element_content"))
            }
        } finally {
            SensorsIdHolder.setId("")
            SensorsDataAPI.sharedInstance().logout()
        }
    }
}
