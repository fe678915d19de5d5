/*
 * The live-room view model of package app.liveroom2 is the one view model liveroom.LiveRoomViewModel
 * (its control-message collector RoomMsgCollector, once a fragment here, now lives in that class).
 * The room collectors, emitters and coroutines of this package name it under this alias.
 */
package app.liveroom2

typealias LiveRoomViewModel = liveroom.LiveRoomViewModel
