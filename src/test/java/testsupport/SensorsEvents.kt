/*
 * Collects the events the Sensors SDK assembles (its SAEventListener) while open, and waits for one
 * by name: the SDK tracks on its own thread.
 */
package testsupport

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener
import org.json.JSONObject
import java.io.Closeable
import java.util.concurrent.CopyOnWriteArrayList

class SensorsEvents : SAEventListener, Closeable {
    private val events = CopyOnWriteArrayList<JSONObject>()

    init {
        SensorsDataAPI.sharedInstance().addEventListener(this)
    }

    override fun trackEvent(event: JSONObject) {
        events.add(event)
    }

    override fun login() {}
    override fun logout() {}
    override fun identify() {}
    override fun resetAnonymousId() {}

    /** The last event of that name (the SDK's whole record: event, properties, login_id...), waiting up to 5 s. */
    fun await(name: String): JSONObject {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            events.lastOrNull { it.optString("event") == name }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no event $name among ${events.map { it.optString("event") }}")
    }

    override fun close() = SensorsDataAPI.sharedInstance().removeEventListener(this)
}
