/*
 * Defines one-off UI events; ShowError carries a message to show.
 */
package live.rewardchest

sealed interface UiEvent {
    data class ShowError(val message: String) : UiEvent
}
