/*
 * One record published on a topic of the in-process broker (im.dispatch): named values that the
 * publisher fills and subscribers read.
 */
package app.message

open class Record(val values: Map<String, Any?> = emptyMap()) {

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = values[key] as? Boolean ?: defaultValue

    fun getString(key: String): String? = values[key]?.toString()

    override fun toString(): String = "Record($values)"
}
