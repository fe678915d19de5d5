/*
 * Holds a repository for the live-room container that forwards room-list, enter, exit and filter
 * calls to the data source. It maps database room and member rows into UI models and drives the
 * player when a matching room is entered. In matching rooms it runs one cancellable background job
 * that waits for a configured interval and asks the data source which owners of later rooms to
 * filter. It sends the result through a shared flow that observeRoomIds exposes, and then
 * schedules itself again for the room now current.
 */
package app.live.container

import com.obrovan.core.common.utils.AppContextHolder.appContext
import com.obrovan.data.live.bean.LiveRoom
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.live.base.model.BaseLiveRoom
import com.daltavia.utils.ConfigManager
import ktv.MicSeat2
import roomdb.RoomDatabaseHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.live.state.LiveRoomState
import app.liveroom.LiveRoomDataSource
import app.live.state.RoomType
import player.PlayerManager
import roominfo.RoomInfoBean
import util.StringUtils
import app.live.state.LiveStateHolder

class LiveContainerRepoImpl : LiveRoomRepository {

    private val configuration = ConfigManager.getConfiguration()
    /**
     * Created with no replay, so only collectors already subscribed through observeRoomIds receive
     * each emitted list.
     */
    private val filterListFlow = MutableSharedFlow<List<String>>()

    private val dataSource: LiveRoomDataSource
    private val playerManager: PlayerManager

    /**
     * Holds at most one pending filter check; clear and each new check cancel the previous one
     * before replacing it.
     */
    private var checkFilterJob: Job? = null

    private val currentMember = ExtCurrentMember.mine(appContext)

    constructor(dataSource: LiveRoomDataSource, playerRepo: PlayerManager) {
        this.dataSource = dataSource
        this.playerManager = playerRepo
    }

    override fun observeLiveRoom(): Flow<LiveRoom?> {
        return RoomDatabaseHolder.instance.dao.observeRoom().map { it?.toLiveRoom() }
    }

    /**
     * Refreshes the rooms, cancels any pending filter check, and releases the player on the main
     * thread.
     */
    override suspend fun refreshRooms() {
        dataSource.refreshRooms()
        synchronized(this) {
            checkFilterJob?.cancel()
            checkFilterJob = null
        }
        withContext(Dispatchers.Main) {
            playerManager.release()
        }
    }

    override suspend fun filterRooms(filterList: List<String>) {
        dataSource.filterRooms(filterList)
    }

    override fun observeRoomList(): StateFlow<List<BaseLiveRoom>> {
        return dataSource.roomsFlow()
    }

    override fun observeRoomCount(): Flow<List<BaseLiveRoom>> {
        return dataSource.roomsStateFlow()
    }

    override suspend fun checkEnterRoom(liveRoom: BaseLiveRoom): RoomInfoBean? {
        return dataSource.checkEnterRoom(liveRoom)
    }

    /**
     * For a non-null room, it waits 1.5 s after entering and then calls leaveRoom, which exits
     * unless the room is the user's own. The filter check is scheduled in every case.
     */
    override suspend fun enterRoom(liveRoom: BaseLiveRoom?, from: String?) {
        if (liveRoom != null) dataSource.enterRoom(liveRoom, from ?: "local")
        if (liveRoom != null) {
            delay(1500)
            leaveRoom(liveRoom)
        }
        checkFilterRooms(liveRoom)
    }

    override suspend fun leaveRoom(liveRoom: BaseLiveRoom) {
        // A room with no member also differs from the current id, so it is exited.
        if (liveRoom.member?.id != currentMember.id) {
            dataSource.exitRoom(liveRoom)
        }
    }

    override fun observeFilteredRooms(): Flow<List<BaseLiveRoom>> {
        return dataSource.pagedRooms()
    }

    override fun observeRoomTags(): Flow<List<MicSeat2>> {
        return RoomDatabaseHolder.instance.repository.observeMembers()
            .map { it?.toLiveRoomMembers() ?: emptyList() }
    }

    /**
     * Stores the room first. A non-private matching room then starts CDN playback, and any other
     * room type releases the player.
     */
    override suspend fun openRoom(liveRoomState: LiveRoomState) {
        liveRoomState.liveRoom?.let { dataSource.updateRoom(it) }
        withContext(Dispatchers.Main) {
            if (liveRoomState.roomType == RoomType.MATCHING_ROOM.value) {
                val room = liveRoomState.liveRoom
                if (room != null && !room.isPrivateLiveRoom) {
                    playCdn(liveRoomState.liveRoom)
                }
            } else {
                playerManager.release()
            }
        }
    }

    // In matching rooms, after a delay, reports the members of the following rooms that should be filtered out
    override suspend fun checkFilterRooms(liveRoom: BaseLiveRoom?, source: String) {
        val roomType = LiveStateHolder.resolveRoomType(liveRoom, -1)
        if (roomType == RoomType.MATCHING_ROOM.value){
            configuration?.filter_preroom_setting?.let { setting ->
                if (setting.android_open == 1){
                    // 不过滤自己的房间
                    if (liveRoom?.member?.id == currentMember.id) {
                        return@let
                    }

                    // 不过滤不可见房间
                    if (liveRoom?.unvisible == true) {
                        return@let
                    }

                    val callerJob = currentCoroutineContext()[Job]
                    synchronized(this@LiveContainerRepoImpl) {
                    if (callerJob?.isCancelled == true) return@let
                    checkFilterJob?.cancel()
                    checkFilterJob = null
                    checkFilterJob = GlobalScope.launch{
                        // If no interval is configured, it defaults to 10 seconds, so delayTime is
                        // 10000 ms.
                        val timeInterval = configuration?.filter_preroom_setting?.time_interval ?: 10
                        val delayTime = (timeInterval * 1000).toLong()
                        delay(delayTime)
                        val list = dataSource.roomsFlow().value

                        // 当前房间在列表的位置
                        val index = list.indexOfFirst {
                            !StringUtils.isEmpty(it?.room_id)
                                    && it?.room_id == dataSource.currentRoomFlow().value?.room_id
                        }

                        // Example: with 5 rooms and the current one at index 2, this takes the
                        // owner ids at indices 3 and 4. A missing id becomes "".
                        val needFilterIds = dataSource.roomsFlow().value.filterIndexed { i, _ -> i > index }.map { it?.member?.id ?: "" }
                        val filterList : List<String>? = filterRooms2(needFilterIds)
                        val willOpenRoom = dataSource.currentRoomFlow().value
                        if (filterList != null) {
                            // Never reports the owner of the room about to open.
                            val tempFilterList = filterList.filter { willOpenRoom?.member?.id != it }
                            if (tempFilterList.isNotEmpty()) {
                                filterListFlow.emit(tempFilterList)
                            }
                        }

                        // Reschedules the check from the room now current, so checks repeat while
                        // matching rooms are in use.
                        checkFilterRooms(willOpenRoom, "self")
                    }
                    }
                }
            }
        }
        checkFilterJob?.start()
    }

    override fun observeRoomIds(): Flow<List<String>> {
        return filterListFlow
    }

    suspend fun filterRooms2(array: List<String>): List<String>? {
        return dataSource.fetchFilteredIds(array)
    }

    private suspend fun playCdn(liveRoom: BaseLiveRoom?) {
        val rooms = dataSource.roomsFlow().value
        val index = if (StringUtils.isEmpty(liveRoom?.room_id)) {
            -1
        } else {
            rooms.indexOfFirst { liveRoom?.room_id == it?.room_id }
        }
        // A missing room is treated as index 0, so there is no previous entry and the next one is
        // index 1.
        val _index = index.takeIf { it >= 0 } ?: 0
        val nextIndex = _index + 1
        val preIndex = _index - 1
        // Example: with the room at index 3, the stream at index 2 is stopped and preloaded unless
        // it is a three-meeting room. The current stream is prepared and the one at index 4 is
        // played.
        if (preIndex >= 0) {
            rooms.getOrNull(preIndex)?.pull_url?.let { preUrl ->
                playerManager.stop(preUrl)
                if (rooms.getOrNull(preIndex)?.isThreeMeetingRoom == false) playerManager.preload(preUrl)
            }
        }
        liveRoom?.pull_url?.let { playerManager.prepare(it) }
        // Playback waits 1500 ms only when the snapshot has no next room, and that snapshot is not
        // re-read afterwards.
        delay(if (rooms.size > nextIndex) 0 else 1500)
        rooms.getOrNull(nextIndex)?.pull_url?.let { nextUrl ->
            playerManager.play(nextUrl)
            if (rooms.getOrNull(nextIndex)?.isThreeMeetingRoom == false) playerManager.preload(nextUrl)
            playerManager.startPlay()
        }
    }

}
