/*
 * Pages through the reception rooms offered to a new member (GET v3/video_rooms/receiption): each
 * call asks for one page and hands the answer, or the failure, to the caller's callback.
 */
package com.daltavia.utils

import android.content.Context
import app.api.ApiResultHandler
import com.daltavia.ui.live.video.bean.VideoRoom
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VideoRoomListApi(private val context: Context) {

    interface RoomCallback<T> {
        fun onFailure(call: Call<T>, t: Throwable)
        fun onResponse(call: Call<T>, response: Response<T>)
    }

    /** The same callback under the name the card list screen uses. */
    interface ListCallback<T> : RoomCallback<T>

    fun getVideoRooms(page: Int, callback: RoomCallback<VideoRoom>) {
        ApiResultHandler.getAppealService().getVideoRoomReceptionList(page).enqueue(object : Callback<VideoRoom> {
            override fun onResponse(call: Call<VideoRoom>, response: Response<VideoRoom>) = callback.onResponse(call, response)
            override fun onFailure(call: Call<VideoRoom>, t: Throwable) = callback.onFailure(call, t)
        })
    }

    @Suppress("UNCHECKED_CAST")
    fun load(page: Int, callback: RoomCallback<VideoRoom?>) = getVideoRooms(page, callback as RoomCallback<VideoRoom>)
}
