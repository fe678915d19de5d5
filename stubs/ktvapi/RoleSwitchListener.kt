/*
 * Stand-in for Agora's KTV API scenario module (not served by any registry): the answer to a role switch.
 */
package ktvapi

interface RoleSwitchListener {
    fun onSwitchSuccess()

    fun onSwitchFailure(reason: SwitchFailReason)
}
