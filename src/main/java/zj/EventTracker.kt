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

        /** Sends the event, as the PK room's message list calls it. */
        fun track() = commit()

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

    /** A button tap on the page [title]; [element] is the button's text. */
    @JvmStatic
    fun trackButtonClick(title: String?, element: String?) = SensorsTracker.trackClick(title, element)

    /** The page [title] came into view. */
    @JvmStatic
    fun trackPageView(title: String?) = SensorsTracker.trackPageView(title)

    /** The event [event] with [model]: its properties (a JSON object, a map), or the element text. */
    @JvmStatic
    fun trackEvent(event: String?, model: Any?) = SensorsTracker.trackEvent(event, model)

    /** Tab records: a tab starts (becomes the current page, its timer runs), is seen, and ends with its stay time. */
    @JvmStatic
    fun trackTabStart(title: String?) = SensorsTracker.trackPageStart(title)

    @JvmStatic
    fun trackTabExpose(title: String?) = SensorsTracker.trackExpose(title)

    @JvmStatic
    fun buildTabEvent(title: String?): org.json.JSONObject = SensorsTracker.pageDuration(title)

    @JvmStatic
    fun trackTabEnd(event: org.json.JSONObject?) = SensorsTracker.trackPageEnd(event)

    /** The same tab records under the names the party pages use: show, start, state report, stay id and end. */
    @JvmStatic
    fun trackTabShow(title: String?) = SensorsTracker.trackTabShow(title)

    @JvmStatic
    fun startTabTrack(title: String?) = SensorsTracker.startPageTimer(title)

    @JvmStatic
    fun reportTabState(title: String?, updateCurrent: Boolean) = SensorsTracker.trackPage(title, updateCurrent)

    @JvmStatic
    fun getTabTrackId(title: String?): org.json.JSONObject = SensorsTracker.pageDuration(title)

    @JvmStatic
    fun endTabTrack(event: org.json.JSONObject?) = SensorsTracker.trackPageEnd(event)

    /** A switch to [element] from the tab [title]. */
    @JvmStatic
    fun trackTabSwitch(title: String?, element: String?) = SensorsTracker.trackClick(title, element)

    /** A tap on [element] in the current page. */
    @JvmStatic
    fun trackAppClick(element: String?) = SensorsTracker.trackClick(SensorsTracker.currentTitle(), element)

    @JvmStatic
    fun currentTitle(): String = SensorsTracker.currentTitle()

    @JvmStatic
    fun getReferEvent(): String = SensorsTracker.getReferEvent()

    @JvmStatic
    fun getReferPage(): String = SensorsTracker.getReferPage()

    /** A step of the user's flow, sent as an event of its own name. */
    @JvmStatic
    fun trackAction(action: String?) = SensorsTracker.trackEvent(action)

    /**
     * Timed events: startEvent clears the time of [name], resumeEvent starts its clock, pauseEvent
     * stops it and sends the time the event has been on screen so far as "duration" (ms).
     */
    private val eventDurations = HashMap<String, Long>()
    private val eventResumedAt = HashMap<String, Long>()

    @JvmStatic
    fun startEvent(name: String) {
        eventDurations[name] = 0L
        eventResumedAt.remove(name)
    }

    @JvmStatic
    fun resumeEvent(name: String) {
        if (!eventDurations.containsKey(name)) eventDurations[name] = 0L
        eventResumedAt[name] = android.os.SystemClock.elapsedRealtime()
    }

    /** [name] when that event has been started, else null. */
    @JvmStatic
    fun getEvent(name: String): String? = name.takeIf { eventDurations.containsKey(it) }

    @JvmStatic
    fun pauseEvent(name: String?) {
        name ?: return
        val resumedAt = eventResumedAt.remove(name) ?: return
        val total = (eventDurations[name] ?: 0L) + (android.os.SystemClock.elapsedRealtime() - resumedAt)
        eventDurations[name] = total
        createEvent(name).putString("duration", total.toString()).commit()
    }

    @JvmStatic
    fun track(event: FriendsMenuEvent) = createEvent(event.name).commit()

    /** An event with the properties of a tracking model, as SensorsTracker records it. */
    @JvmStatic
    fun track(event: String?, model: Any?) = SensorsTracker.track(event, model)

    @JvmStatic
    fun trackPopupClick(popup: String?, position: String?, button: String?) = SensorsTracker.trackPopupClick(popup, position, button)

    /** The title of the page being shown. */
    @JvmStatic
    fun getTitle(): String = SensorsTracker.getPageTitle()

    /** Named events that carry no parameters (a love match started). */
    enum class EventKey(val event: String) {
        LOVE_AUDIO_MATCH("love_audio_match"),
        LOVE_VIDEO_MATCH("love_video_match")
    }

    @JvmStatic
    fun get(): EventTracker = this

    fun track(key: EventKey) = createEvent(key.event).commit()

    @JvmStatic
    fun currentPage(): String = SensorsTracker.currentPage()

    private val timings = HashMap<String, Long>()

    /**
     * Starts (or restarts) the timing [key] and returns the milliseconds since the timing it
     * replaces began, 0 when none was running.
     */
    @JvmStatic
    @Synchronized
    fun startTiming(key: String): Int {
        val now = System.currentTimeMillis()
        val last = timings.put(key, now)
        return if (last == null) 0 else (now - last).toInt()
    }

    /** Milliseconds since the timing [key] started, 0 when it was not started. */
    @JvmStatic
    @Synchronized
    fun endTiming(key: String): Int = timings[key]?.let { (System.currentTimeMillis() - it).toInt() } ?: 0
}
