/*
 * Declares the live-room activity endpoints as an interface whose methods each map one request
 * path, given by the GET annotation, and send every argument under the key named in its Query
 * annotation. LiveBannerRepoImpl builds an implementation through NetworkManager's createService
 * and awaits the returned call objects. All methods but the video-room banner return ApiCall2.
 */
package app.livebanner

import network.ApiCall
import network.ApiCall2
import retrofit2.http.GET
import retrofit2.http.Query

import com.daltavia.live.view.banner.bean.LiveCardPlay
import com.daltavia.live.view.banner.bean.LiveSeriousGift
import com.daltavia.live.view.banner.bean.LiveWebActiveData
import com.daltavia.live.view.banner.bean.DalmeDexBean
import com.daltavia.live.view.banner.bean.VideoBannerBean

/**
 * Parameter order differs between methods, so callers must follow each signature rather than a
 * shared order: enterCardGame takes room before live, and getGiftGroupGame has no cupid id but
 * takes a source. getContainerInfo sends the whole name array under the key name[] and gets back a
 * map keyed by string.
 */
interface LiveWebApi {

    /**
     * 礼物挑战入口
     */
    @GET("/v3/active/gift/challenge/enter")
    fun enterGiftChallenge(
        @Query("cupid_id") cupid_id: String,
        @Query("live_id") live_id: String,
        @Query("room_id") room_id: String,
        @Query("mode") mode: String,
    ): ApiCall2<DalmeDexBean>

    /**
     * 卡牌游戏入口
     */
    @GET("/v3/active/card_game/enter")
    fun enterCardGame(
        @Query("cupid_id") cupidId: String,
        @Query("room_id") roomId: String,
        @Query("live_id") liveId: String,
        @Query("mode") mode: String,
    ): ApiCall2<LiveCardPlay>

    /**
     * 礼物组合游戏获取
     */
    @GET("/v3/active/gift_group_game")
    fun getGiftGroupGame(
        @Query("room_id") roomId: String,
        @Query("live_id") liveId: String,
        @Query("mode") mode: String,
        @Query("source") source: String,
    ): ApiCall2<LiveSeriousGift>

    /**
     * 容器信息获取
     */
    @GET("/v3/active/container_info")
    fun getContainerInfo(
        @Query("cupid_id") cupid_id: String,
        @Query("live_id") live_id: String,
        @Query("room_id") room_id: String,
        @Query("mode") mode: String,
        @Query("name[]") name: Array<String>
    ): ApiCall2<Map<String, LiveWebActiveData>>

    /**
     * 获取视频房运营数据
     */
    @GET("v3/operation/video_room?")
    fun getVideoRoomBanner(
        @Query("member_id") memberId: String?,
        @Query("scene") scene: String
    ): ApiCall<VideoBannerBean>
}
