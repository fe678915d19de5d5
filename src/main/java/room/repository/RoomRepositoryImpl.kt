/*
 * Implements RoomRepository, taking a LiveRoomService, a local LiveRoomRepository and a
 * GameReconnectApi in its constructor, and keeps its own simple class name in className.
 */
package room.repository

import app.game2.GameReconnectApi
import app.liveroom.api.LiveRoomService
import live.datasource.local.LiveRoomRepository

class RoomRepositoryImpl(
    private val mRoomDataSource: LiveRoomService,
    private val liveLocalDataSource: LiveRoomRepository,
    private val mApi: GameReconnectApi
) : RoomRepository {

    private val className = RoomRepositoryImpl::class.java.simpleName


}
