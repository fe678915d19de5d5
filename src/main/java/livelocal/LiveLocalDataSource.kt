/*
 * The live room's local store under the name the room chat's medal builder uses (liveRoom,
 * managerState): live.datasource.local.LiveRoomRepository.
 */
package livelocal

typealias LiveLocalDataSource = live.datasource.local.LiveRoomRepository
