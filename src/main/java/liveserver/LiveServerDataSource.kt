/*
 * The live room service under the name the room chat's medal builder uses (liveRoom()):
 * app.liveroom.api.LiveRoomService.
 */
package liveserver

typealias LiveServerDataSource = app.liveroom.api.LiveRoomService
