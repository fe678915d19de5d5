/*
 * Declares the public karaoke content API as an abstract class and keeps one process-wide instance
 * in its companion. Callers get the object through create, which builds an MccExImpl bound to the
 * given RtcEngine on first use and returns that same object afterwards. destroy calls doDestroy on
 * it and drops the reference, so the next create builds a fresh one. The abstract members cover
 * setup and token renewal, song preload and lookup, lyric and pitch retrieval, scoring control,
 * handler registration and music player creation, and most of them return integer status codes.
 */
package io.agora.mccex

import io.agora.mccex.constants.LyricType
import io.agora.mccex.constants.ScoreHardLevel
import io.agora.rtc2.IAudioFrameObserver
import io.agora.rtc2.RtcEngine

abstract class IMusicContentCenterEx {
    /**
     * 初始化
     * @param configuration MusicContentCenterExConfiguration
     * @return int
     */
    abstract fun initialize(configuration: MusicContentCenterExConfiguration): Int

    /**
     * 销毁
     */
    abstract fun doDestroy()

    /**
     * 续约 Token
     * @param newToken String
     * @return int
     */
    abstract fun renewToken(newToken: String): Int

    /**
     * 预加载歌曲
     * @param songCode Long
     * @return String
     */
    abstract fun preload(songCode: Long): String

    /**
     * 检查歌曲是否预加载过
     * @param songCode Long
     * @return int
     */
    abstract fun isPreloaded(songCode: Long): Int

    /**
     * 启动打分
     * @param songCode Long
     * @return int
     */
    abstract fun startScore(songCode: Long): Int

    /**
     * 根据 songId 获取内部 songCode
     * @param songId String
     * @param jsonOption String
     * @return long
     */
    abstract fun getInternalSongCode(songId: String, jsonOption: String?): Long

    /**
     * 获取歌词
     * @param songCode Long
     * @param lyricType LyricType
     * @return String
     */
    abstract fun getLyric(songCode: Long, lyricType: LyricType): String?

    /**
     * 获取 pitch 文件
     * @param songCode Long
     * @return String
     */
    abstract fun getPitch(songCode: Long): String?

    /** 暂停打分 */
    abstract fun pauseScore(): Int

    /** 恢复打分 */
    abstract fun resumeScore(): Int

    /** 停止打分 */
    abstract fun stopScore(): Int

    /**
     * 设置打分难度等级
     * @param level ScoreHardLevel
     * @return int
     */
    abstract fun setScoreLevel(level: ScoreHardLevel): Int

    /**
     * 注册事件回调
     * @param eventHandler IMusicContentCenterExEventHandler
     * @return int
     */
    abstract fun registerEventHandler(eventHandler: IMusicContentCenterExEventHandler): Int

    /** 销毁事件回调 */
    abstract fun unregisterEventHandler(): Int

    /**
     * 注册打分回调
     * @param scoreEventHandler IMusicContentCenterExScoreEventHandler
     * @return int
     */
    abstract fun registerScoreEventHandler(scoreEventHandler: IMusicContentCenterExScoreEventHandler): Int

    /** 销毁打分回调 */
    abstract fun unregisterScoreEventHandler(): Int

    /** 注册 pcm 原始音频监听接口 */
    abstract fun registerAudioFrameObserver(audioFrameObserver: IAudioFrameObserver?): Int

    abstract fun unregisterAudioFrameObserver(): Int

    /**
     * 创建播歌器
     * @return IMusicPlayer
     */
    abstract fun createMusicPlayer(): IMusicPlayer?

    /**
     * 销毁播歌器
     * @param player IMusicPlayer
     * @return int
     */
    abstract fun destroyMusicPlayer(player: IMusicPlayer): Int

    companion object {

        /**
         * Shared singleton that is read and written only inside the synchronized create and
         * destroy, so those two calls serialize on the companion.
         */
        private var mInstance: IMusicContentCenterEx? = null

        @Synchronized
        @JvmStatic
        fun create(rtcEngine: RtcEngine): IMusicContentCenterEx {
            if (mInstance == null) {
                mInstance = MccExImpl(rtcEngine)
            }
            return mInstance!!
        }

        @Synchronized
        @JvmStatic
        fun destroy() {
            if (mInstance != null) {
                mInstance!!.doDestroy()
            }
            mInstance = null
        }

        @JvmStatic
        fun getSdkVersion(): String {
            return "2.2.0.133.YI.2"
        }
    }
}
