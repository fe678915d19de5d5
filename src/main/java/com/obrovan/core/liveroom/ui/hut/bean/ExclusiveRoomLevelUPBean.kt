/*
 * IM notice EXCLUSIVE_ROOM_LEVEL_UP: the room's exclusive room went up a level (parsed from the
 * message content).
 */
package com.obrovan.core.liveroom.ui.hut.bean

class ExclusiveRoomLevelUPBean : AbsHutBean()
