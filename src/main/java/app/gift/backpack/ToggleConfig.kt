/*
 * One process-wide mutable switch, off until some caller sets it.
 */
package app.gift.backpack

object ToggleConfig {
    var enabled = false

    /** The same switch, under the name the chat's gift piece reads it. */
    var isEnabled: Boolean
        @JvmName("isEnabledSwitch") get() = enabled
        @JvmName("setEnabledSwitch") set(value) {
            enabled = value
        }
}
