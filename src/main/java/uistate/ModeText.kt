/*
 * The mic-count switch of the family room: its icon (drawable id) and its action text.
 */
package uistate

data class ModeText(val title: Int, val action: String)
