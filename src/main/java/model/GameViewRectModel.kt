/*
 * The insets of the room's game area that the game must keep free, in pixels.
 */
package model

data class GameViewRectModel(val left: Int = 0, val top: Int = 0, val right: Int = 0, val bottom: Int = 0)
