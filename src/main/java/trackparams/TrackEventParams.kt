/*
 * One tracked event: its name and optional page and extra properties.
 */
package trackparams

class TrackEventParams(val name: String, val page: String?, val properties: Map<String, Any?>?)
