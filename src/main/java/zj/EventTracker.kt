/*
 * Builds analytics events as named key/value sets and hands them to SensorsTracker.track on
 * commit. createEvent starts a builder. The put methods fill one JSONObject and return the same
 * builder so calls can be chained. commit must come last to send the event.
 */
package zj

import org.json.JSONObject
import trackevent.FriendsMenuEvent
import pa.LogUtil

object EventTracker {

    private val TAG = EventTracker::class.java.simpleName

    class EventBuilder(private val eventName: String?) {

        private val params: JSONObject = JSONObject()

        fun commit() {
            // A null or blank event name sends nothing and only logs that the event was skipped.
            if (!eventName.isNullOrBlank()) {
                SensorsTracker.track(eventName, params)
            } else {
                LogUtil.verbose(TAG, "commit :: skipped event[${eventName}], android_im* is no longer needed")
            }
        }

        fun putInt(key: String?, value: Int): EventBuilder {
            try {
                if (key == null || key.isBlank()) return this
                params.put(key, value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return this
        }

        fun putString(key: String?, value: String?): EventBuilder {
            try {
                // Unlike the int and boolean setters, this one drops a null or blank value instead
                // of storing it. A repeated key overwrites the earlier value.
                if (key == null || key.isBlank() || value == null || value.isBlank()) return this
                params.put(key, value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return this
        }

        fun putBoolean(key: String?, value: Boolean): EventBuilder {
            try {
                if (key == null || key.isBlank()) return this
                params.put(key, value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return this
        }
    }

    @JvmStatic
    fun createEvent(event: String?): EventBuilder {
        return EventBuilder(event)
    }

    /** Element exposure and click records, in the current page's name; they go to SensorsTracker. */
    @JvmStatic
    fun trackExpose(element: String?) = SensorsTracker.trackExpose(element)

    @JvmStatic
    fun trackClick(title: String?, element: String?) = SensorsTracker.trackClick(title, element)

    @JvmStatic
    fun track(event: FriendsMenuEvent) = createEvent(event.name).commit()

    @JvmStatic
    fun currentPage(): String = SensorsTracker.currentPage()
}
