/*
 * Maps a member to ChatRoomInfo, passing most fields by position and prettyNum by name.
 */
package ktv

fun Member2.toSummary(): ChatRoomInfo =
    ChatRoomInfo(nickname, avatar, id, isMatchMaker, gender, location, height, age, prettyNum = prettyNum)
