/*
 * One analytics event being built: its name, two delivery flags and the properties added by put.
 */
package analytics

open class EventBuilder @JvmOverloads constructor(
    val eventName: String,
    val realTime: Boolean = false,
    val sensorsOnly: Boolean = false
) {
    val properties: MutableMap<String, Any?> = LinkedHashMap()

    open fun put(key: String, value: Any?): EventBuilder {
        properties[key] = value
        return this
    }

    override fun toString(): String = "EventBuilder($eventName, $properties)"
}
