/*
 * Manages a room's queue of ordered songs through KtvApi: deleting a song, moving one to the top,
 * and fetching a page of the queue. Only the list request awaits its response and toasts a
 * non-empty failure message, and it maps each item with SelectedSongMapper. Delete and top return
 * Unit without reading any response.
 */
package familyroom.ktv.repo

import android.text.TextUtils
import app.ktv.api.KtvApi
import com.obrovan.core.common.utils.ToastUtil
import app.ktv.model.SelectedSong2
import model.SelectedSongMapper

class SongSelectedRepoImpl(private val api: KtvApi) : KtvSongOrderService {
    override suspend fun deleteSelectedSong(roomId: String?, roomMode: String?, liveId: String?, songCode: String?) {
        // The call is sent and awaited; its answer is not inspected, so the caller gets no
        // success flag or message.
        api.deleteSelected(
            roomId = roomId,
            roomMode = roomMode,
            liveId = liveId,
            songCode = songCode
        ).await()
    }

    override suspend fun topSelectedSong(roomId: String?, roomMode: String?, liveId: String?, songCode: String?) {
        // Like delete, this sends the songCode and discards whatever the api call returns.
        api.topSelected(
            roomId = roomId,
            roomMode = roomMode,
            liveId = liveId,
            songCode = songCode
        ).await()
    }

    override suspend fun requestSelectedSongList(
        roomId: String?,
        roomMode: String?,
        liveId: String?,
        page: Int,
        pageSize: Int
    ): List<SelectedSong2> {
        val response = api.getSelectedList(
            roomId = roomId,
            roomMode = roomMode,
            liveId = liveId,
            pageNum = page,
            pageSize = pageSize
        ).await()
        if (response?.isSuccess != true && !TextUtils.isEmpty(response?.message)) {
            ToastUtil.show(response?.message)
        }
        // A null response or null data yields an empty list, so an empty queue and a failed
        // request look the same to the caller.
        val songs = response?.data ?: mutableListOf()
        return songs.map {
            SelectedSongMapper.map(it)
        }
    }
}
