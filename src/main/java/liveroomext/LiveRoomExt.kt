/*
 * Kinds of live room by their mode, as the room member collector tells the presenter's code by them:
 * a one-to-one PK room, a common multi-mic room and a friend-group (three-person family) room.
 */
package liveroomext

import app.errors.RoomMode
import com.obrovan.core.liveroom.utils.LiveRoomUtils
import com.obrovan.data.live.bean.LiveRoom

/** A PK room between two presenters (audio or video PK; the PK hall is no single PK). */
fun LiveRoom.isSinglePkRoom(): Boolean = mode == RoomMode.PK_VIDEO.value || mode == RoomMode.PK_AUDIO.value

/** A common room with several audio mics (the five- and seven-mic three-person rooms). */
fun LiveRoom.isCommonMultiRoom(): Boolean = liveMode == RoomMode.THREE_5_MIC.value || liveMode == RoomMode.THREE_7_MIC.value

/** A friend-group room: the three-person family rooms, whose seats 2 and 3 take a man and a woman. */
fun LiveRoom.isFriendGroupRoom(): Boolean = LiveRoomUtils.isOppositeSexRoom(this)
