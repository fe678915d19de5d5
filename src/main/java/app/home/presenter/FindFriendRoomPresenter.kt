/*
 * Fetches one page of find-friend rooms for a category and hands the result to the view. Every
 * outcome ends in view.loadVideoRooms with the requested category passed back, and null stands for
 * a missing body, a failure or an error.
 */
package app.home.presenter

import com.daltavia.ui.home.bean.FindFriendRoomBean
import net.request
import app.network3.NetworkManager
import videoroom.VideoRoomApi

class FindFriendRoomPresenter(view: FindFriendRoomView) {
    private var preloading = false
    private var refreshing = false
    private val view: FindFriendRoomView = view

    fun fetchVideoRooms(page: Int, category: String) {
        val videoRooms = ArrayList<String>()
        // "all" and "side" use the mixed endpoint, and every other category string goes to the
        // per-category endpoint.
        val call = if (category == "all" || category == "side") {
            NetworkManager.instance.createService(VideoRoomApi::class.java)
                .getMixedRooms(page, category, videoRooms)
        } else {
            NetworkManager.instance.createService(VideoRoomApi::class.java)
                .getRoomsByCategory(page, category, videoRooms)
        }

        // A null body, a failure and an error all report null, so the view cannot tell them apart.
        call.request {
            onSuccess {
                    _, videoRooms: ArrayList<FindFriendRoomBean>? ->
                if (videoRooms != null) {
                    view.loadVideoRooms(videoRooms, category)
                } else {
                    view.loadVideoRooms(null, category)
                }
            }

            onFailure {
                    _, _ ->
                view.loadVideoRooms(null, category)
            }

            onError {
                    _, _ ->
                view.loadVideoRooms(null, category)
            }
        }
    }

    fun setPreloading(preloading: Boolean) {
        this.preloading = preloading
    }

    fun setRefreshing(refreshing: Boolean) {
        this.refreshing = refreshing
    }
}
