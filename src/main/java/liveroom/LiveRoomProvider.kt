/*
 * Joins a live room of one kind and opens it (PkLiveRoomJoiner for the PK room); the router
 * hands each room to the provider of its kind.
 */
package liveroom

import android.content.Context
import com.daltavia.ui.live.video.bean.VideoRoomExt

interface LiveRoomProvider<T> {
    fun joinRoom(context: Context?, room: T?, extensionParam: VideoRoomExt?)
}
