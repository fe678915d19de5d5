/*
 * One tracked event: the element's text, the page title and the properties put on it.
 */
package trackparams

class TrackEventParams @JvmOverloads constructor(
    val elementContent: String = "",
    val title: String? = null,
    properties: Map<String, Any?>? = null
) {
    val properties = LinkedHashMap<String, Any?>(properties ?: emptyMap())

    fun put(key: String, value: Any?): TrackEventParams = apply { properties[key] = value }
}
