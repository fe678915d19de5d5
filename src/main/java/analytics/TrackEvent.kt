/*
 * Base analytics event that adds the title only when it is non-empty and always sets
 * $is_first_time to true; toString prints the collected properties.
 */
package analytics

import util.StringUtils

/**
 * 埋点事件基类
 */
open class TrackEvent(
    eventName: String?,
    title: String?
) : EventBuilder(eventName ?: "") {

    val title: String? = title

    /** An event without a page title. */
    constructor(eventName: String?) : this(eventName, null)

    init {
        if (!StringUtils.isEmpty(title)) {
            put("\$title", title)
        }
        put("\$is_first_time", true)
    }

    override fun put(key: String, value: Any?): TrackEvent {
        super.put(key, value)
        return this
    }

    override fun toString(): String {
        return properties.toString()
    }
}
