/*
 * One analytics event: its name and properties, put one by one.
 */
package trackevent

class SensorsEventModel(val event: String) {
    val properties = HashMap<String, Any?>()

    fun put(key: String, value: Any?): SensorsEventModel = apply { properties[key] = value }
}
