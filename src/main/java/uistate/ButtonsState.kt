/*
 * Which family-room operation buttons show (mode switch, lock, family inlet) and whether the inlet
 * has a task and can be tapped, as RoomButtonsViewModel emits it.
 */
package uistate

data class ButtonsState(
    val isModeSwitchVisible: Boolean,
    val isLockVisible: Boolean,
    val isInletVisible: Boolean,
    val hasInletTask: Boolean,
    val isInletEnabled: Boolean
)
