/*
 * Analytics event: a tap on an element that leads to another member, room or page. The object id
 * and type name what was tapped; put adds one more property and returns the event.
 */
package analysisevent

data class MutualClickEvent @JvmOverloads constructor(
    val objectId: String?,
    val objectType: String? = null,
    val elementContent: String? = null,
    val moduleName: String? = null
) {
    val properties: MutableMap<String, Any?> = LinkedHashMap()

    fun put(key: String, value: Any?): MutualClickEvent = apply { properties[key] = value }
}
