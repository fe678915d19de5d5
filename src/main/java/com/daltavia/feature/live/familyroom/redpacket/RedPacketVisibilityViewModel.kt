/*
 * Decides whether to show the red packet dialog and, after an optional configured delay, emits the
 * packet info string to observers. checkShowRedPacketDialog queries the repository and, if showing
 * is allowed, calls delayShowRedPacketDialog. That method restarts a single countdown job shared
 * across calls, and onCleared cancels the job.
 */
package com.daltavia.feature.live.familyroom.redpacket

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obrovan.core.liveroom.config.RalveZoConfig
import com.obrovan.core.liveroom.config.LiveConfigManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.ralvezo.RedPacketVisibilityRepository

class RedPacketVisibilityViewModel(private val mRepo: RedPacketVisibilityRepository) : ViewModel() {
    private val TAG = this::class.java.simpleName

    private var countdownJob: Job? = null

    /**
     * There is no replay buffer, so an emission made while nothing is collecting is lost.
     */
    private val dataFlow = MutableSharedFlow<String>()

    override fun onCleared() {
        countdownJob?.cancel()
        super.onCleared()
    }

    fun checkShowRedPacketDialog() {
        viewModelScope.launch(Dispatchers.IO) {
            if (mRepo.checkShowRedPacketDialog()) {
                delayShowRedPacketDialog()
            }
        }
    }

    suspend fun delayShowRedPacketDialog() {
        RedPacketLogHolder.logger.i(TAG, "delayShowRedPacketDialog :: isActive = ${countdownJob?.isActive}")
        // Cancelling the pending countdown makes repeated calls restart the wait instead of
        // emitting twice.
        if (countdownJob?.isActive == true) {
            countdownJob?.cancel()
        }
        // The config delay is in seconds, and a missing config, dialog or value gives 0, so 3
        // becomes 3000 ms.
        val countdownDuration = (getRedPacketConfig()?.dialog?.delay_show_time ?: 0) * 1000L
        RedPacketLogHolder.logger.i(TAG, "delayShowRedPacketDialog :: countdownDuration = $countdownDuration")
        // With zero delay the info is fetched and emitted on the caller's coroutine, without
        // creating a job.
        if (countdownDuration == 0L) {
            val info = mRepo.getRedPacketInfo("pop")
            info?.let {
                dataFlow.emit(it)
            }
        } else {
            countdownJob = viewModelScope.launch(Dispatchers.IO) {
                delay(countdownDuration)
                val info = mRepo.getRedPacketInfo("pop")
                info?.let {
                    dataFlow.emit(it)
                }
                coroutineContext[Job]?.cancel()
            }
        }
    }

    fun getRedPacketConfig(): RalveZoConfig? {
        return LiveConfigManager.getLiveV3Configuration()?.family_room_red_packet
    }

    fun getDataSource(): Flow<String> = dataFlow

    fun clearRedPacketCache() {
        mRepo.increaseDialogCount()
    }
}
