/*
 * The reward tool's view model (PresenterRewardTool): update asks the server for the room's
 * score-challenge entry (LiveRewardService) and liveRewardState hands on each answer; a failed ask
 * or an answer without data leaves the last state in place.
 */
package com.daltavia.ui.live.business.rewardbtn

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network3.NetworkManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import live.reward.LiveRewardBean
import live.reward.LiveRewardService

class RewardViewModel : ViewModel() {

    private val rewardState = MutableStateFlow<LiveRewardBean?>(null)

    val liveRewardState: Flow<LiveRewardBean> = rewardState.filterNotNull()

    /** Asks for the entry of room [oldId] in [scene]. */
    fun update(oldId: String?, scene: String?) {
        viewModelScope.launch {
            val answer = runCatching {
                NetworkManager.createService(LiveRewardService::class.java).getLiveReward(oldId, scene)
            }.getOrNull()
            answer?.data?.let { rewardState.value = it }
        }
    }
}
