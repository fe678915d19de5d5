/*
 * Loads the heart-diary float of a chat (v3/tasks/impressed_diary_show) and opens the diary
 * (v3/tasks/impressed_diary_action); each answer becomes a HeartDiaryState. A failed request
 * leaves the state unchanged.
 */
package com.daltavia.ui.message.detail.diary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import app.message.api.MessageChatApi
import app.network3.NetworkManager
import com.daltavia.model.config.BannerModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HeartDiaryViewModel(private val api: MessageChatApi) : ViewModel() {

    private val state = MutableStateFlow(HeartDiaryState())

    fun diaryStateFlow(): StateFlow<HeartDiaryState> = state

    private val banners = MutableStateFlow<List<BannerModel>?>(null)

    /** The banners shown beside the chat (v3/banners); null until loaded. */
    val bannerList: StateFlow<List<BannerModel>?> = banners

    /** Loads the banners for a chat with [targetId] in [scene] (room [mode]); a failed request leaves them. */
    fun getBanner(targetId: String?, scene: String, mode: String?) {
        viewModelScope.launch {
            val list = withContext(Dispatchers.IO) {
                runCatching { NetworkManager.create(ApiService::class.java).getBanners().execute().body() }.getOrNull()
            } ?: return@launch
            banners.value = list
        }
    }

    fun loadDiary(targetId: String?) {
        if (targetId.isNullOrEmpty()) return
        viewModelScope.launch {
            val diary = withContext(Dispatchers.IO) {
                runCatching { api.fetchImpressedDiaryShow(targetId).execute().body() }.getOrNull()
            }?.takeIf { it.code == 0 }?.data ?: return@launch
            state.value = HeartDiaryState(diary.is_show, diary.is_open, diary, diary.diary_id)
        }
    }

    /** No partner: the float shows no diary. */
    fun clearDiary() {
        state.value = HeartDiaryState()
    }

    /** action 1 opens the diary; once the server agrees the float shows it open and jumps to it. */
    fun openDiary(action: Int, targetId: String?, sceneId: String?) {
        if (targetId.isNullOrEmpty()) return
        viewModelScope.launch {
            val ok = withContext(Dispatchers.IO) {
                runCatching { api.impressedDiaryAction(action, targetId, sceneId).execute().body()?.code == 0 }
                    .getOrDefault(false)
            }
            if (ok) state.value = state.value.copy(isShow = true, isOpened = true, needDelayJump = true)
        }
    }
}
