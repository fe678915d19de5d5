package app.ktv2

import com.daltavia.ui.live.video.ktv.bean.VideoKtvProgram

/**
 * KtvApi.kt
 */
interface KtvApi {
    //关闭KTV
    suspend fun closeKtv(sceneId: String? = null, sceneType: String? = "ktv", operateType: String? = "", scene: String? = "three_rooms", onSuccess: (() -> Unit)? = null)

    //切歌
    suspend fun cutSong(sceneId: String? = null, sceneType: String? = "music", songId: String? = null, singerId: String? = null, scene: String? = "three_rooms", onSuccess: ((VideoKtvProgram?) -> Unit)? = null)

    //获取 KTV 状态
    suspend fun getKtvStatus(sceneId: String? = null, scene: String? = "three_rooms", onSuccess: ((VideoKtvProgram?) -> Unit)? = null)
}
