/*
 * The open mode of a three-person video room (open_video_mode of BaseLiveRoomActivity): the room
 * modes the server numbers, as the live container reads them.
 */
package Qg

typealias VideoRoomMode = app.errors.RoomMode
