/*
 * A click event for the analytics channel: the element's text and the properties put on it.
 */
package com.obrovan.core.common.analysis

class TrackEventParams(val elementContent: String) {
    val properties = LinkedHashMap<String, Any?>()

    fun put(key: String, value: Any?): TrackEventParams = apply { properties[key] = value }
}
