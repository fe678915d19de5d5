/*
 * IM notice EXCLUSIVE_ROOM_UPDATE: the room's exclusive room changed; it carries no data.
 */
package com.obrovan.core.liveroom.ui.hut.bean

class ExclusiveRoomUpdateBean : AbsHutBean()
