/*
 * A chat's greeting progress: the group's name, and isEmpty when nothing is left to send (the sent
 * count has reached the needed count).
 */
package app.mycall.bean

data class RoundsResult(val name: String?, val isEmpty: Boolean)
