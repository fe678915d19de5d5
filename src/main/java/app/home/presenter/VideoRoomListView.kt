/*
 * Callbacks driven by the video-room presenter and its page observer: banners, single or preloaded
 * pages, end of refresh and a loading indicator.
 */
package app.home.presenter

import com.daltavia.model.config.BannerModel
import com.daltavia.ui.live.video.bean.VideoRoom

interface VideoRoomListView {
    fun loadMomentBanner(bannerList: List<BannerModel>)

    fun loadVideoRooms(videoRooms: List<VideoRoom>?, category: String)

    fun loadVideoRoomsWithPreLoad(videoRooms: List<VideoRoom>, category: String, nextPage: Int)

    fun setRefreshed()

    fun showLoading()
}
