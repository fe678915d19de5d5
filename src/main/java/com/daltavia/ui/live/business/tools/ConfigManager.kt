/*
 * The view model of the presenter's more-tools panel (LiveMoreToolsFragment), which the presenter
 * tools resolve from the Koin scopes of the panel's fragments: the room-wide mic switch (the
 * mic toggle tool), the screenshot report (screen report tool) and the ask-for-avatar request
 * (upload avatar tool). The mic switch and the report go through LiveMoreToolsRepo; isClosedFlow
 * turns true once a close (mode 2) succeeded and false once an open (mode 1) did.
 */
package com.daltavia.ui.live.business.tools

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiResultHandler
import com.daltavia.model.net.ApiResult
import com.obrovan.core.common.utils.AppContextHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import live.tools.LiveMoreToolsRepo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import toast.ToastUtil

class ConfigManager(private val repo: LiveMoreToolsRepo) : ViewModel() {

    private val closed = MutableStateFlow(false)

    /** Whether the room's mics are all closed. */
    val isClosedFlow: StateFlow<Boolean> = closed.asStateFlow()

    /** The mode of the last switch asked for (1 open, 2 close). */
    @Volatile
    private var requestedMode = 0

    init {
        viewModelScope.launch {
            repo.resultFlow.collect { ok -> if (ok) closed.value = requestedMode == 2 }
        }
    }

    fun isMicEnabled(): Boolean = !closed.value

    /** Switches every mic of room [roomId] (with the entered room's mode and live id): mode 2 closes them, 1 opens them. */
    fun setRoomMicMode(mode: Int, roomId: String) {
        requestedMode = mode
        val room = app.liveroom.service.LiveRoomHolder.room
        viewModelScope.launch { repo.operateAllMic(roomId, room?.mode?.toString() ?: "", "", room?.liveId?.toString() ?: "", mode) }
    }

    /** Uploads the screenshot at [path] as a report. */
    fun reportFile(path: String) {
        viewModelScope.launch { repo.submitReport(path) }
    }

    /** Asks the room's guests to upload an avatar (v3/video_rooms_new/{id}/upload_avatar). */
    fun updateRoomId(roomId: String) {
        ApiResultHandler.getAppealService().uploadRoomAvatar(roomId).enqueue(object : Callback<ApiResult> {
            override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
                if (response.isSuccessful) ToastUtil.show("发送成功")
                else ApiResultHandler.handleResponse(AppContextHolder.get(), response)
            }

            override fun onFailure(call: Call<ApiResult>, t: Throwable) {
                ApiResultHandler.showExceptionToast(AppContextHolder.get(), "请求失败", t)
            }
        })
    }
}
