/*
 * The red packet the pop dialog shows: id, title, sender's avatar and nickname, message.
 */
package model

data class RedPacketInfo(
    val id: String?,
    val title: String?,
    val avatar: String?,
    val nickname: String?,
    val content: String?,
)
