/*
 * Keeps the swipeable list of live rooms for a room container and fills it from slide-room API
 * calls. enterRoom seeds the list with one room and records the entry source. exitRoom returns
 * early while VestAppUtils reports review, otherwise fetches neighbouring rooms. setData appends
 * only room ids not yet seen, publishing the whole list on roomList and just the new batch on
 * filteredRooms. realFilterRooms removes blocked owners after the current room and sends them to
 * pendingRooms; roomIds must stay in step with roomList, so refreshRooms and enterRoom clear both.
 */
package app.liveroom

import android.os.Build
import util.StringUtils
import livestate.LiveStateHolder
import app.mapper.parseLiveRoom
import app.mapper.toMember
import app.network3.NetworkManager
import roominfo.RoomInfoBean
import com.obrovan.core.liveroom.utils.LiveRoomUtils
import com.daltavia.ui.live.audio.seven.bean.Room
import com.daltavia.ui.live.base.model.BaseLiveRoom
import com.daltavia.utils.VestAppUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ktv.ChatRoomInfo

internal class LiveContainerDataSourceImpl : LiveRoomDataSource {

    private val liveApi = NetworkManager.instance.createService(LiveRoomApi::class.java)
    /**
     * Ids of rooms already in roomList, which setData uses to skip duplicates; a null room_id is
     * stored as "".
     */
    private val roomIds = HashSet<String>()
    private val roomList = MutableStateFlow<List<BaseLiveRoom>>(ArrayList())
    private val currentRoom = MutableStateFlow<BaseLiveRoom?>(null)
    private val filteredRooms = MutableStateFlow<List<BaseLiveRoom>>(emptyList())
    private val pendingRooms = MutableStateFlow<List<BaseLiveRoom>>(emptyList())
    private var fromSource = ""

    override suspend fun refreshRooms() {
        roomIds.clear()
        roomList.emit(ArrayList())
    }

    override suspend fun filterRooms(filterList: List<String>) {
        // 进房黑名单
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && filterList.isNotEmpty()) {
            // If the current room is absent this is -1, so every room counts as after it and is
            // checked.
            val index = roomList.value.indexOfFirst {
                StringUtils.isEmpty(it?.room_id)
                        .not() && it?.room_id == currentRoom.value?.room_id
            }
            val pendingList = ArrayList<BaseLiveRoom>()
            // Only rooms after the current one are checked, so the current room and earlier ones
            // stay; e.g. index 1, owners [a,b,c,d], filter [c] gives pending [c] and list [a,b,d].
            roomList.value.forEachIndexed { it, room ->
                if (it > index) {
                    if (filterList.contains(
                            room?.member?.id
                        )
                    ) {
                        pendingList.add(room)
                    }
                }
            }
            pendingRooms.emit(pendingList)

            val list = ArrayList<BaseLiveRoom>()
            roomList.value.forEachIndexed { it, room ->
                if (it > index) {
                    if (filterList.contains(room?.member?.id).not()) {
                        list.add(room)
                    }
                } else {
                    list.add(room)
                }
            }

            roomList.emit(list)

            // When the current room has become the first entry, exitRoom is called with it to load
            // more neighbours.
            if (currentRoom.value?.room_id == roomList.value.firstOrNull()?.room_id) {
                roomList.value.firstOrNull()?.let { exitRoom(it) }
            }
        }
    }

    override fun roomsFlow(): StateFlow<List<BaseLiveRoom>> = roomList

    override fun roomsStateFlow(): Flow<List<BaseLiveRoom>> = filteredRooms

    override suspend fun checkEnterRoom(liveRoom: BaseLiveRoom): RoomInfoBean {
        // A non-numeric mode falls back to 1 for private rooms and 0 otherwise; missing or
        // non-numeric ids become 0.
        val mode = liveRoom.mode?.toIntOrNull() ?: if (liveRoom.isPrivateLiveRoom) 1 else 0
        val liveId = liveRoom.live_id?.toLongOrNull() ?: 0L
        val newRoomId = liveRoom.new_room_id?.toLongOrNull() ?: 0L
        val roomCall = liveApi.fetchRoomInfo(mode, liveId, newRoomId, liveRoom.room_id)
        val roomResult = roomCall.execute(false)
        // room and owner are each null when the request fails or the needed part of the body is
        // missing.
        val room = roomResult?.body()?.let { roomBean ->
            roomBean.parseLiveRoom(liveRoom.room_id ?: "")
        }
        val owner = roomResult?.body()?.owner_member?.let { ownerMember ->
            ownerMember.toMember(false).member.let {
                ChatRoomInfo(it.nickname, it.avatar, it.id, false, it.gender, null, 0, it.age)
            }
        }

        return RoomInfoBean(room, owner)
    }

    override suspend fun enterRoom(liveRoom: BaseLiveRoom, from: String) {
        // Clearing the ids before adding the entered one makes it the only known room, matching
        // the replaced list.
        roomIds.clear()
        fromSource = from
        roomIds.add(liveRoom.room_id ?: "")
        roomList.emit(mutableListOf(liveRoom))
    }

    override suspend fun exitRoom(room: BaseLiveRoom) {
        if (VestAppUtils.instance.isInReview()) {
            return
        }

        if (room?.isThreeLiveRoom == true) {
            getThreeVideoRooms(room)
        } else {
            getMixedRooms(room)
        }
    }

    override fun pagedRooms(): Flow<List<BaseLiveRoom>> = pendingRooms

    override fun currentRoomFlow(): StateFlow<BaseLiveRoom?> = currentRoom

    override suspend fun updateRoom(liveRoom: BaseLiveRoom) {
        currentRoom.emit(liveRoom)
    }

    override suspend fun fetchFilteredIds(array: List<String>): List<String> {
        if (array.isEmpty()) return emptyList()
        val result = liveApi.fetchUserStatusList(array).execute(false)?.body() ?: return emptyList()
        // Keeps the ids of members who are not live or whose description has either tag; these are
        // the ones to filter out. Returns an empty list for empty input or a failed request.
        return result.filter { !it.is_live() || it.containsSimpleDesc("私密相亲") || it.containsSimpleDesc("专属相亲") }
            .map { it.member_id ?: "" }
    }

    private suspend fun getMixedRooms(room: BaseLiveRoom?) {
        var mode = room?.mode
        var roomType = room?.room_type ?: "PkRoom"
        // Video-mode rooms are requested as mode "2" with type "Room"; others use their own mode,
        // and type defaults to "PkRoom".
        if (room?.mode == Room.Mode.VIDEO.value) {
            mode = "2"
            roomType = "Room"
        }

        val call = liveApi.fetchRoomSlide(room?.room_id, mode, roomType)
        call.execute(false)?.body()?.let { res ->
            setData(res, room)
        }
    }

    private suspend fun getThreeVideoRooms(room: BaseLiveRoom?) {
        // 进入私密相亲不调
        if (room?.isPrivateLiveRoom == true) {
            return
        }
        val type =
            if (fromSource == "list_3xq" || fromSource == "list_zs") "3" else "0"
        val roomCall =
            liveApi.fetchSlideRooms(type, LiveRoomUtils.instance.slideRoomIds())
        val data = roomCall.execute(false)?.body() ?: return
        val rooms =
            data.video_room_id_slice ?: return
        val result =
            rooms.filter { it.room_id != room?.room_id }.mapNotNull { LiveStateHolder.toLiveRoom(it) }

        setData(result, room)
    }

    private suspend fun setData(
        roomList: List<BaseLiveRoom>,
        room: BaseLiveRoom?
    ) {
        if (roomList.isEmpty()) {
            return
        }
        // Rooms whose id is already known are dropped; the rest get their mode parsed and their id
        // recorded.
        val currentRoomList = roomList.filterNot {
            roomIds.contains(it.room_id)
        }.map {
            it.parseRoomMode()
            roomIds.add(it.room_id ?: "")
            it
        }

        // A new list is built because StateFlow skips a value equal to its current one, and this@
        // is needed since the parameter shadows the field.
        val list = ArrayList(this@LiveContainerDataSourceImpl.roomList.value)
        list.addAll(currentRoomList)
        this@LiveContainerDataSourceImpl.roomList.emit(list)
        filteredRooms.emit(currentRoomList)
    }

}
