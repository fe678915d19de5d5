/*
 * A player's state in the running game, as a game repository reports it.
 */
package model

data class PlayerStatus2(val userId: String = "", val state: String = "")
