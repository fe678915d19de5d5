/*
 * An item of a single-choice list: its id and whether it is the chosen one. GiftSendOptions diffs
 * such items by id and selection.
 */
package app.conversation.ui

interface Selectable {
    val id: String?
    val isSelected: Boolean
}
