/*
 * The few fields of a seated member that the room header shows: id, nickname and avatar.
 */
package ktv

data class MemberSummary(val id: String = "", val nickname: String = "", val avatar: String = "")

fun Member2.toSummary(): MemberSummary = MemberSummary(id, nickname, avatar)
