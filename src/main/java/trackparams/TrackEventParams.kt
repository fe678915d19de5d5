/*
 * One tracked event: its name and optional page and extra properties.
 */
package trackparams

class TrackEventParams @JvmOverloads constructor(val name: String, val page: String? = null, val properties: Map<String, Any?>? = null)
