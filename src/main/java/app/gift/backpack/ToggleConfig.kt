/*
 * One process-wide mutable switch, off until some caller sets it.
 */
package app.gift.backpack

object ToggleConfig {
    var enabled = false
}
