/*
 * Fetches karaoke song-selection data from KtvApi: hot song tags, the songs already sung, search
 * results and tag-filtered hot lists, and it also orders a song. Each method awaits one API call.
 * If the call failed and carries a non-empty message, that message is shown as a toast. Missing
 * data becomes an empty list, so callers always get a list and never null. Song items pass through
 * SongItemMapper, and search results also hand it the search key. Only the injected api is held,
 * so the calls can run in any order.
 */
package familyroom.ktv.repo

import android.text.TextUtils
import app.ktv.api.KtvApi
import com.obrovan.core.common.utils.ToastUtil
import com.daltavia.feature.live.familyroom.ktv.bean.SelectSongTag
import app.ktv.model.SelectSong2
import model.SongItemMapper

class SongSelectRepoImpl(private val api: KtvApi) : KtvSongSearchService {
    override suspend fun requestSelectSongTags(): List<SelectSongTag> {
        val response = api.getHotTags().await()
        // The toast shows only for a null or unsuccessful response with a non-empty message, so a
        // null response without a message fails silently and the method returns an empty list.
        if (response?.isSuccess != true && !TextUtils.isEmpty(response?.message)) {
            ToastUtil.show(response?.message)
        }
        val tags = response?.data ?: mutableListOf()
        // The first tag is selected by default
        tags.getOrNull(0)?.isSelected = true
        return tags
    }

    override suspend fun requestSungSongList(
        roomId: String?,
        roomMode: String?,
        liveId: String?,
        page: Int,
        pageSize: Int
    ): List<SelectSong2> {
        val response = api.getSungList(
            roomId = roomId,
            roomMode = roomMode,
            liveId = liveId,
            pageNum = page,
            pageSize = pageSize
        ).await()
        if (response?.isSuccess != true && !TextUtils.isEmpty(response?.message)) {
            ToastUtil.show(response?.message)
        }
        val songs = response?.data ?: mutableListOf()
        // Each server item becomes one SelectSong2, so the result has the same size and order as
        // the response data.
        return songs.map { SongItemMapper.map(it) }
    }

    override suspend fun requestOrderSelectSong(
        roomId: String?,
        roomMode: String?,
        liveId: String?,
        songCode: String?
    ): Boolean {
        val response = api.chooseSong(
            roomId = roomId,
            roomMode = roomMode,
            liveId = liveId,
            songCode = songCode
        ).await()
        if (response?.isSuccess != true && !TextUtils.isEmpty(response?.message)) {
            ToastUtil.show(response?.message)
        }
        // A null response and an unsuccessful one both return false, so the caller cannot tell a
        // failed call from a rejected order.
        return response?.isSuccess == true
    }

    override suspend fun requestSearchSelectSongList(searchKey: String?, page: Int): List<SelectSong2> {
        val response = api.searchMusic(content = searchKey, page).await()
        if (response?.isSuccess != true && !TextUtils.isEmpty(response?.message)) {
            ToastUtil.show(response?.message)
        }
        val songs = response?.data ?: mutableListOf()
        // Only search mapping receives searchKey along with each item.
        return songs.map { SongItemMapper.map(it, searchKey) }
    }

    override suspend fun requestSelectSongList(
        roomId: String?,
        roomMode: String?,
        liveId: String?,
        page: Int,
        pageSize: Int,
        songTagType: String?,
        songTagId: String?,
    ): List<SelectSong2> {
        val response = api.getHotList(
            pageNum = page,
            pageSize = pageSize,
            songTagType = songTagType,
            songCateId = songTagId,
            roomId = roomId,
            roomMode = roomMode,
            liveId = liveId
        ).await()
        if (response?.isSuccess != true && !TextUtils.isEmpty(response?.message)) {
            ToastUtil.show(response?.message)
        }
        val songs = response?.data ?: mutableListOf()
        return songs.map { SongItemMapper.map(it) }
    }
}
