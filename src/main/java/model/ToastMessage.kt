/*
 * A message for the room to show as a toast (the game view model's load failures).
 */
package model

data class ToastMessage(val message: String)
