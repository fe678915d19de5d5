/*
 * Result of a chat-room request (enter, room state, members): the room and the server's raw answer.
 */
package imdata

data class ImCallbackData(val roomId: String? = null, val data: String? = null)
