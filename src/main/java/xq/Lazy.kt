/*
 * Creates the chat (seven-seat or song) room a member goes live in: POST v3/rooms with the room's
 * mode and name, then the created room is entered as one the member opened. The callback hears
 * true with the room, or false with nothing when the server made none.
 */
package xq

import Bc.RoomType
import android.content.Context
import app.account.AccountInfoManager
import app.api.ApiService
import app.network3.NetworkManager
import com.daltavia.feature.live.open.bean.LiveConfig
import com.daltavia.ui.live.audio.seven.bean.Room
import com.daltavia.ui.live.audio.seven.bean.RoomRequest
import com.daltavia.ui.live.video.bean.VideoRoomExt
import com.daltavia.utils.LiveRouter
import com.obrovan.core.common.utils.ToastUtil
import fh.LiveEnterType
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object Lazy {

    /** The room mode a chat room type is created in. */
    private fun modeOf(type: RoomType?): Room.Mode = when (type) {
        RoomType.SEVEN_BLIND_DATE_TYPE -> Room.Mode.SEVEN_BLIND_DATE
        RoomType.SEVEN_PEOPLE_TRAIN -> Room.Mode.SEVEN_PEOPLE_TRAIN
        RoomType.SONG_AUDIO_TYPE -> Room.Mode.KTV
        else -> Room.Mode.COMMON
    }

    @JvmStatic
    fun start(context: Context, config: LiveConfig?, callback: (Boolean, Any?) -> Unit) {
        val request = RoomRequest().apply {
            mode = modeOf(config?.roomType).value
            name = config?.roomName
        }
        NetworkManager.createService(ApiService::class.java)
            .createRoom(AccountInfoManager.getMemberId(), request)
            .enqueue(object : Callback<Room> {
                override fun onResponse(call: Call<Room>, response: Response<Room>) {
                    val room = response.body()
                    if (!response.isSuccessful || room?.room_id.isNullOrEmpty()) {
                        ToastUtil.show("创建房间失败，请稍后重试")
                        callback(false, null)
                        return
                    }
                    LiveRouter.openRoom(context, room!!, VideoRoomExt.build(LiveEnterType.LiveEnterTypeValue.CUPID_OPEN.getValue()))
                    callback(true, room)
                }

                override fun onFailure(call: Call<Room>, t: Throwable) {
                    ToastUtil.show("创建房间失败，请稍后重试")
                    callback(false, null)
                }
            })
    }
}
