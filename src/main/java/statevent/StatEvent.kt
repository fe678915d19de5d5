/*
 * One analytics event: its name and the properties put on it.
 */
package statevent

class StatEvent(val name: String) {
    val properties = LinkedHashMap<String, Any?>()

    fun put(key: String, value: Any?): StatEvent {
        properties[key] = value
        return this
    }
}
