/*
 * An analytics event assembled key by key; put returns the builder so calls chain.
 */
package app.analysis

open class EventBuilder(val event: String) {
    val properties = LinkedHashMap<String, Any?>()

    fun put(key: String, value: Any?): EventBuilder {
        properties[key] = value
        return this
    }
}
