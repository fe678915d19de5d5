/*
 * Whether gift and entrance effects may play; the main screen turns it off when it is destroyed.
 */
package effect

object EffectState {
    var isEnabled: Boolean = true
}
