/*
 * The seven-seat room's kinds as its tracking log names them: the sweetheart (KTV) room and the
 * blind-date room.
 */
package roomtype

enum class LiveRoomType { SEVEN_SWEETHEART, SEVEN_BLIND_DATE }
