package familyroom.ktv.repo

import app.ktv.model.SelectSong2
import com.daltavia.feature.live.familyroom.ktv.bean.SelectSongTag

/**
 * KTV 歌曲搜索服务接口
 *
 * 负责歌曲搜索和推荐相关的操作，包括：
 * - 歌曲搜索
 * - 标签管理
 * - 已唱歌曲
 * - 分类歌曲
 */
interface KtvSongSearchService {

    // ==================== 歌曲搜索 ====================

    /**
     * 搜索歌曲
     *
     * @param searchKey 搜索关键词
     * @param page 页码
     * @return 搜索结果列表
     */
    suspend fun requestSearchSelectSongList(searchKey: String?, page: Int): List<SelectSong2>

    // ==================== 标签和分类 ====================

    /**
     * 获取歌曲标签列表
     *
     * @return 标签列表
     */
    suspend fun requestSelectSongTags(): List<SelectSongTag>

    /**
     * 获取指定标签下的歌曲
     *
     * @param roomId 房间ID
     * @param roomMode 房间模式
     * @param liveId 直播ID
     * @param page 页码
     * @param pageSize 每页大小
     * @param songTagType 标签类型
     * @param songTagId 标签ID
     * @return 标签下的歌曲列表
     */
    suspend fun requestSelectSongList(roomId: String?, roomMode: String?, liveId: String?, page: Int, pageSize: Int, songTagType: String?, songTagId: String?): List<SelectSong2>

    // ==================== 已唱歌曲 ====================

    /**
     * 获取已唱歌曲列表
     *
     * @param roomId 房间ID
     * @param roomMode 房间模式
     * @param liveId 直播ID
     * @param page 页码
     * @param pageSize 每页大小
     * @return 已唱歌曲列表
     */
    suspend fun requestSungSongList(roomId: String?, roomMode: String?, liveId: String?, page: Int, pageSize: Int): List<SelectSong2>

    /**
     * 添加歌曲到播放列表
     *
     * @param roomId 房间ID
     * @param roomMode 房间模式
     * @param liveId 直播ID
     * @param songCode 歌曲代码
     * @return 是否添加成功
     */
    suspend fun requestOrderSelectSong(roomId: String?, roomMode: String?, liveId: String?, songCode: String?): Boolean
}
