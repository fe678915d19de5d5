/*
 * Tracking values of the one-key login events: numbers, flags and missing values go into the
 * event's text parameters as their text, and a null value is left out.
 */
package app.auth.onekey

internal fun HashMap<String, String>.put(key: String, value: Any?) {
    if (value != null) this[key] = value.toString()
}
