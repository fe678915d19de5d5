/*
 * One tracked event: its name and the properties put on it, kept as a JSON object.
 */
package event

import org.json.JSONObject

open class EventBuilder(val name: String) {

    @get:JvmName("propertiesJson")
    val properties: JSONObject = JSONObject()

    open fun put(key: String, value: Any?): EventBuilder {
        properties.put(key, value)
        return this
    }

    fun getProperties(): JSONObject? = properties

    override fun toString(): String = "EventBuilder($name, $properties)"
}
