/*
 * Holds a mutable on/off switch with an optional label, off by default.
 */
package app.galdeto

class GaldeToFlag {
    var enabled: Boolean = false
    var label: String? = null
}
