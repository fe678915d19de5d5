package familyroom.ktv.repo

import kotlinx.coroutines.flow.Flow
import song.KtvSong2
import song.OrderedSong
import app.ktv.model.SelectedSong2
import song.SongPlayInfo
import audio.ReverbMode
import ktv.AudioRouteState
import ktv.KtvFinalChorusScore
import ktv.KtvPlayPitch
import ktv.KtvPlayPosition
import ktv.KtvPlayScore
import ktv.KtvPlayState
import ktv.KtvPreloadLyric
import ktv.KtvPreloadPercent
import rtc.support.ClientRole2

/**
 * KTV 房间服务接口
 *
 * 定义KTV房间的核心业务操作，包括：
 * - 歌曲点播和管理
 * - 播放控制
 * - 音频设置
 * - 房间状态监控
 */
interface KtvRoomService {

    // ==================== 歌曲管理 ====================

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
    suspend fun listSongs(roomId: String?, roomMode: String?, liveId: String?, page: Int, pageSize: Int): List<SelectedSong2>

    /**
     * 点歌操作
     *
     * @param roomId 房间ID
     * @param roomMode 房间模式
     * @param liveId 直播ID
     * @param songCode 歌曲代码
     * @return 点歌后的歌曲信息
     */
    suspend fun orderSong(roomId: String?, roomMode: String?, liveId: String?, songCode: String?): OrderedSong?

    /**
     * 移除歌曲
     *
     * @param roomId 房间ID
     * @param roomMode 房间模式
     * @param liveId 直播ID
     * @param songCode 歌曲代码
     * @return 是否移除成功
     */
    suspend fun removeSong(roomId: String?, roomMode: String?, liveId: String?, songCode: String?): Boolean

    /**
     * 获取当前播放歌曲
     *
     * @param roomId 房间ID
     * @param roomMode 房间模式
     * @param liveId 直播ID
     * @return 当前播放的歌曲信息
     */
    suspend fun getCurrentSong(roomId: String?, roomMode: String?, liveId: String?): KtvSong2?

    /**
     * 获取歌曲播放信息
     *
     * @param roomId 房间ID
     * @param roomMode 房间模式
     * @param liveId 直播ID
     * @param songCode 歌曲代码
     * @param ktvPlayId 播放ID，可为空
     * @return 歌曲播放信息
     */
    suspend fun fetchPlayInfo(roomId: String?, roomMode: String?, liveId: String?, songCode: String?, ktvPlayId: Int?): SongPlayInfo?

    // ==================== 播放控制 ====================

    /**
     * 发送播放控制动作
     *
     * @param roomId 房间ID
     * @param roomMode 房间模式
     * @param liveId 直播ID
     * @param songCode 歌曲代码
     * @param playAction 操作动作
     * @param actionValue 动作值
     */
    suspend fun sendPlayAction(roomId: String?, roomMode: String?, liveId: String?, songCode: String?, playAction: String?, actionValue: String?)

    /**
     * 发送播放控制指令
     *
     * @param roomId 房间ID
     * @param roomMode 房间模式
     * @param liveId 直播ID
     * @param controlAction 控制动作类型
     * @return 是否发送成功
     */
    suspend fun sendControlAction(roomId: String?, roomMode: String?, liveId: String?, controlAction: Int): Boolean

    // ==================== 本地状态管理 ====================

    /**
     * 初始化当前播放的歌曲
     *
     * @param ktvInitToken KTV 初始化 token
     * @param ktvInitUid KTV 初始化 uid
     * @param playingKtvSong 正在播放的歌曲
     * @param currentMemberId 当前成员ID
     * @param presenterId 主持人ID
     */
    fun initPlayingSong(ktvInitToken: String, ktvInitUid: String, playingKtvSong: KtvSong2, currentMemberId: String, presenterId: String)

    /**
     * 更新主持人状态
     *
     * @param isPresenter 是否为主持人
     */
    fun updatePresenterState(isPresenter: Boolean)

    /**
     * 切换主持人角色
     *
     * @param isPresenter 是否为主持人
     */
    fun notifyPresenter(isPresenter: Boolean)

    /**
     * 停止播放
     */
    fun stopPlayback()

    /**
     * 暂停播放
     */
    fun pauseSong()

    /**
     * 恢复播放
     */
    fun resumePlay()

    // ==================== 音频控制 ====================

    /**
     * 设置麦克风开关
     */
    fun setMicEnabled(enable: Boolean)

    /**
     * 设置音乐音量
     */
    fun setMusicVolume(volume: Int)

    /**
     * 设置人声音量
     */
    fun setVoiceVolume(volume: Int)

    /**
     * 设置伴奏
     */
    fun setAccompany(isAccompany: Boolean)

    // ==================== 观察者模式 ====================

    /**
     * 获取播放状态
     */
    fun getPlayState(): Flow<KtvPlayState>

    /**
     * 获取预加载进度
     */
    fun getPreloadPercent(): Flow<KtvPreloadPercent>

    /**
     * 获取预加载歌词
     */
    fun getPreloadLyric(): Flow<KtvPreloadLyric>

    /**
     * 获取音高
     */
    fun getPlayPitch(): Flow<KtvPlayPitch>

    /**
     * 获取播放进度
     */
    fun getPlayPosition(): Flow<KtvPlayPosition>

    /**
     * 获取评分
     */
    fun getPlayScore(): Flow<KtvPlayScore>

    /**
     * 获取音频路由状态
     */
    fun getAudioRouteState(): Flow<AudioRouteState>

    /**
     * 获取客户端角色
     */
    fun getClientRole(): Flow<ClientRole2>

    /**
     * 标记房间已重置
     */
    fun reset()

    /**
     * 释放资源
     */
    fun release()

    /**
     * 应用音效
     */
    fun applyEffect(effect: ReverbMode)

    /**
     * 设置是否为主持人
     */
    fun setIsPresenter(isPresenter: Boolean)

    /**
     * 上报合唱分数
     *
     * @param roomId 房间ID
     * @param roomMode 房间模式
     * @param liveId 直播ID
     * @param finalChorusScore 合唱分数数据
     */
    suspend fun submitChorusScore(roomId: String?, roomMode: String?, liveId: String?, finalChorusScore: KtvFinalChorusScore)

    /**
     * 获取合唱分数
     */
    fun getChorusScore(): Flow<KtvFinalChorusScore>

    /**
     * 检查播放权限
     *
     * @param roomId 房间ID
     * @param roomMode 房间模式
     * @param liveId 直播ID
     * @return 是否有播放权限
     */
    suspend fun checkPlayPermission(roomId: String?, roomMode: String?, liveId: String?): Boolean

}
