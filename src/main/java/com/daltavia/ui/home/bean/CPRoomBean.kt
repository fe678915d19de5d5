/*
 * One card of the CP room lists (party hall, group CP, play together): the room to enter (id and
 * room mode) and what its card shows.
 */
package com.daltavia.ui.home.bean

class CPRoomBean(
    val roomId: String,
    val mode: Int,
    val roomName: String? = null,
    val avatarUrl: String? = null,
    val nickname: String? = null,
    val age: Int? = null,
    val familyName: String? = null,
    val familyAvatarUrl: String? = null,
)
