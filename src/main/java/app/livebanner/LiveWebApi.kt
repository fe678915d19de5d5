/*
 * Declares the live-room activity endpoints as an interface whose methods each map one request
 * path, given by the se_2 annotation, and send every argument under the key named in its ss_2
 * annotation. LiveBannerRepoImpl builds an implementation through NetworkManager's createService
 * and awaits the returned call objects. All methods but the video-room banner return ApiCall2.
 */
package app.livebanner

import network.ApiCall
import network.ApiCall2
import uD.se_2
import uD.ss_2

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
    @se_2("/v3/active/gift/challenge/enter")
    fun enterGiftChallenge(
        @ss_2("cupid_id") cupid_id: String,
        @ss_2("live_id") live_id: String,
        @ss_2("room_id") room_id: String,
        @ss_2("mode") mode: String,
    ): ApiCall2<DalmeDexBean>

    /**
     * 卡牌游戏入口
     */
    @se_2("/v3/active/card_game/enter")
    fun enterCardGame(
        @ss_2("cupid_id") cupidId: String,
        @ss_2("room_id") roomId: String,
        @ss_2("live_id") liveId: String,
        @ss_2("mode") mode: String,
    ): ApiCall2<LiveCardPlay>

    /**
     * 礼物组合游戏获取
     */
    @se_2("/v3/active/gift_group_game")
    fun getGiftGroupGame(
        @ss_2("room_id") roomId: String,
        @ss_2("live_id") liveId: String,
        @ss_2("mode") mode: String,
        @ss_2("source") source: String,
    ): ApiCall2<LiveSeriousGift>

    /**
     * 容器信息获取
     */
    @se_2("/v3/active/container_info")
    fun getContainerInfo(
        @ss_2("cupid_id") cupid_id: String,
        @ss_2("live_id") live_id: String,
        @ss_2("room_id") room_id: String,
        @ss_2("mode") mode: String,
        @ss_2("name[]") name: Array<String>
    ): ApiCall2<Map<String, LiveWebActiveData>>

    /**
     * 获取视频房运营数据
     */
    @se_2("v3/operation/video_room?")
    fun getVideoRoomBanner(
        @ss_2("member_id") memberId: String?,
        @ss_2("scene") scene: String
    ): ApiCall<VideoBannerBean>
}
