/*
 * A room's request to confirm leaving: the question to show (for example "您确定要退出吗?") and
 * whether confirming leaves the room (true) or only the mic.
 */
package event

data class MicStateEvent(val content: String, val isExitRoom: Boolean)
