/*
 * Robolectric test that resumes a bare Activity titled with a page name, then commits events
 * through EventTracker inside a SensorsEvents capture and checks the captured properties and the
 * refer event.
 */
package zj

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.SensorsEvents

/** An event built with EventTracker is recorded through the SDK under the page the app resumed last. */
@RunWith(RobolectricTestRunner::class)
class SensorsTrackerTest {

    @Test
    fun eventIsRecordedWithResumedPage() {
        val controller = Robolectric.buildActivity(Activity::class.java).create()
        controller.get().title = "选择支付方式"
        controller.start().resume() // AppDelegate's lifecycle hook calls SensorsTracker.trackResume

        SensorsEvents().use { events ->
            EventTracker.createEvent("submit_order").putString("pay_type", "wechat").putString("empty", "").commit()
            // This is committed after submit_order, but getReferEvent below still answers
            // submit_order, so this blank-named event does not replace it.
            EventTracker.createEvent(" ").putInt("n", 1).commit()

            val event = events.await("submit_order").getJSONObject("properties")
            assertEquals("wechat", event.getString("pay_type"))
            // A property put with an empty string value is left out of the recorded properties.
            assertEquals(false, event.has("empty"))
            assertEquals("选择支付方式", event.getString("\$title"))
            assertEquals("submit_order", SensorsTracker.getReferEvent())
        }
        controller.pause().stop().destroy()
    }
}
