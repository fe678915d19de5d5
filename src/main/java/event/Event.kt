/*
 * One analytics event as listeners receive it: its name and its properties.
 */
package event

open class Event(
    val name: String?,
    val properties: Map<String, Any?> = emptyMap()
)
