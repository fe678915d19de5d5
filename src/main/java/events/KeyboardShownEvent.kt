/*
 * Told over the event dispatcher when the soft keyboard opens (isShown) or closes.
 */
package events

data class KeyboardShownEvent(val isShown: Boolean)
