package familyroom.ktv.repo

import app.ktv.model.SelectedSong2

/**
 * KTV 歌曲排序服务接口
 *
 * 负责歌曲排序相关的操作，包括：
 * - 获取已点歌曲列表
 * - 置顶歌曲
 * - 删除已点歌曲
 */
interface KtvSongOrderService {

    // ==================== 已点歌曲操作 ====================

    /**
     * 获取已点歌曲列表
     *
     * @param roomId 房间ID
     * @param roomMode 房间模式
     * @param liveId 直播ID
     * @param page 页码
     * @param pageSize 每页大小
     * @return 已点歌曲列表
     */
    suspend fun requestSelectedSongList(roomId: String?, roomMode: String?, liveId: String?, page: Int, pageSize: Int): List<SelectedSong2>

    /**
     * 置顶歌曲
     *
     * @param roomId 房间ID
     * @param roomMode 房间模式
     * @param liveId 直播ID
     * @param songCode 歌曲代码
     */
    suspend fun topSelectedSong(roomId: String?, roomMode: String?, liveId: String?, songCode: String?)

    /**
     * 删除已点歌曲
     *
     * @param roomId 房间ID
     * @param roomMode 房间模式
     * @param liveId 直播ID
     * @param songCode 歌曲代码
     */
    suspend fun deleteSelectedSong(roomId: String?, roomMode: String?, liveId: String?, songCode: String?)
}
