/*
 * Receives a category's room list, or null when loading produced none.
 */
package app.home.presenter

import com.daltavia.ui.home.bean.FindFriendRoomBean

interface FindFriendRoomView {
    fun loadVideoRooms(videoRooms: ArrayList<FindFriendRoomBean>?, category: String)
}
