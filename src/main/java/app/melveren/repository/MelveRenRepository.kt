/*
 * Wraps the video room's network calls around room state held by the injected RoomInfoRepository.
 * Each method reads infoDataSource.room when it is called and builds a new MelveRenApi service.
 * Fire-and-forget calls queue requests whose callbacks do nothing. Suspend calls catch exceptions
 * and turn them into null, false, -1 or Result.failure. canCloseRoom is shared state:
 * setIsCanCloseRoom clears it, and a coroutine in the caller's scope sets it back after
 * canCloseLong seconds.
 */
package app.melveren.repository

import log.Logger2
import app.melveren.api.MelveRenApi
import app.melveren.room.MelveRenRepository as RoomInfoRepository
import melveren.MelveRenRoomUtils
import app.network3.NetworkManager
import request.enqueue
import com.obrovan.core.common.api.ResponseBaseBean
import com.daltavia.ui.live.love_video.bean.MelveRenRoom
import com.daltavia.ui.live.love_video.bean.MelveRenStopInfo
import com.daltavia.ui.me.bean.QueryCustomPriceResponse
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.utils.ConfigHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ktv.GameState
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MelveRenRepository(private val infoDataSource: RoomInfoRepository) {
  private val TAG = "MelveRenRepository"

  var canCloseRoom: Boolean = true
  /**
   * Read once, when the repository is built; missing config gives 0, which turns the close lock
   * off.
   */
  val canCloseLong: Long = ConfigHolder.getV3Configuration()?.room_1v1_income_config?.can_close_long ?: 0L

  fun sendLiveAction(live_id: String?, action: Int) {
    NetworkManager.instance.createService(MelveRenApi::class.java).changeRoom(live_id, action, 99)
      ?.enqueue(false) {
        onSuccess { call, result -> }

        onFailure { call, error -> }

        onResponse { call, result -> }
      }
  }

  fun sendRoomAction(doType: String) {
    val videoRoom = infoDataSource.room
    NetworkManager.instance.createService(MelveRenApi::class.java)
      .reportPopWindowClick(videoRoom?.room_id, videoRoom?.live_id, doType)
      ?.enqueue(ResponseBeanCallback())
  }

  /**
   * Both callbacks ignore their input, so a failed popup report leaves no trace.
   */
  class ResponseBeanCallback() : Callback<ResponseBaseBean<Any?>?> {
    override fun onFailure(call: Call<ResponseBaseBean<Any?>?>, t: Throwable) {}

    override fun onResponse(call: Call<ResponseBaseBean<Any?>?>, response: Response<ResponseBaseBean<Any?>?>) {}
  }

  fun enterLiveRoom(videoRoomParams: MelveRenRoom?, cameraOn: Int) {
    Logger2.info(TAG, "enterLiveRoom :: roomId = ${videoRoomParams?.room_id}")

    // The fetch callback is empty, so the fetched info is only seen through infoDataSource.
    infoDataSource.fetchRoomInfo(videoRoomParams, true, cameraOn) { _, _ -> }
  }

  /** What back press shows while the close lock holds: the call can't be closed for canCloseLong seconds. */
  fun getLeaveDialogInfo(): GameState = GameState("${canCloseLong}秒内不能挂断", GameState.Kind.Warning)

  // Blocks closing the room for the configured number of seconds
  fun setIsCanCloseRoom(viewModelScope: CoroutineScope) {
    infoDataSource.room?.let { room ->
      MelveRenRoomUtils.findMember(room, infoDataSource.currentMember.id)?.let { it ->
        if (it.income_payment == 1 && canCloseLong > 0) {
          canCloseRoom = false
          viewModelScope.launch {
            delay(canCloseLong * 1000)
            canCloseRoom = true
          }
        }
      }
    }

  }

  suspend fun getStopLiveInfo(): MelveRenStopInfo? {
    val videoRoom = infoDataSource.room
    // Any exception thrown by the call is printed and turned into null, the same value returned
    // for no stop info.
    return try {
      NetworkManager.instance.createService(MelveRenApi::class.java).closeRoom(videoRoom?.room_id, videoRoom?.live_id)
    } catch (e: Exception) {
      e.printStackTrace()
      null
    }
  }

  suspend fun leaveVideoRoom(targetId: String?): Boolean {
    val videoRoom = infoDataSource.room
    val response = try {
      NetworkManager.instance.createService(MelveRenApi::class.java)
        .hangUp(videoRoom?.room_id, videoRoom?.live_id, targetId, infoDataSource.cachedRoomId)
    } catch (e: Exception) {
      e.printStackTrace()
      null
    }
    // Returns true only for an HTTP 2xx response; an exception gives false.
    return response?.isSuccessful ?: false
  }


  suspend fun melveRenSwitchMic(member: V2Member?): Result<Response<MelveRenRoom?>> {
    val videoRoom = infoDataSource.room
    if (videoRoom == null || member == null) {
      return Result.failure(Exception("videoRoom or member is null"))
    }

    // isHost xor 1 flips the flag: a host (1) sends 0 and a non-host (0) sends 1.
    val isHost = if (MelveRenRoomUtils.isHost(videoRoom, member.id)) 1 else 0
    return try {
      return NetworkManager.instance.createService(MelveRenApi::class.java)
        .switchRoom(videoRoom.live_id, isHost xor 1)
        .let { Result.success(it ?: throw IllegalStateException("no reply")) }
    } catch (e: Exception) {
      e.printStackTrace()
      Result.failure(e)
    }
  }

  suspend fun queryCustomPrice(type: Int, targetId: String?): Pair<Int, QueryCustomPriceResponse?> {
    val response = try {
      NetworkManager.instance.createService(MelveRenApi::class.java).getLiveMemberPrice(targetId)
    } catch (e: Exception) {
      e.printStackTrace()
      null
    }
    val data = response?.data
    return if (data != null) {
      // 1 picks v_1v1_price, 2 picks a_1v1_price and 3 picks msg_rose_count; any other type gives
      // -1 but still returns data.
      val priceType = when (type) {
        1 -> data.v_1v1_price
        2 -> data.a_1v1_price
        3 -> data.msg_rose_count
        else -> -1
      }
      priceType to data
    } else {
      -1 to null
    }
  }

  suspend fun switchCamera(cameraOn: Int): Result<Response<MelveRenRoom?>> {
    val videoRoom = infoDataSource.room
    // With no room, no request is sent.
    if (videoRoom == null) {
      return Result.failure(Exception("videoRoom is null"))
    }

    return try {
      return NetworkManager.instance.createService(MelveRenApi::class.java).switchCamera(videoRoom.live_id, cameraOn).let { Result.success(it ?: throw IllegalStateException("no reply")) }
    } catch (e: Exception) {
      e.printStackTrace()
      Result.failure(e)
    }
  }
}
