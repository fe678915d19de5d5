/*
 * Turns repository red packet data into UI-facing info and asks the repository to pop packets.
 * Repository updates are collected for the view model's lifetime and mapped into a state flow. The
 * pop calls only trigger work, and their results arrive back through that observed stream.
 */
package com.daltavia.feature.live.familyroom.redpacket

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import model.RedPacketData
import model.RedPacketInfo
import app.ralvezo.RedPacketPopRepository
import json.JsonUtils
import redpacketmodel.RedPacketState

class RedPacketDialogViewModel(private val mRepo: RedPacketPopRepository) : ViewModel() {
    /**
     * Starts as null, and a null from the repository clears it again.
     */
    private val redPacketInfo = MutableStateFlow<RedPacketInfo?>(null)

    val redPacketInfoFlow: Flow<RedPacketInfo?> = redPacketInfo

    init {
        viewModelScope.launch {
            launch(Dispatchers.Main) {
                mRepo.observeRedPacketInfo()
                    .collect {
                        updateRedPacketInfo((it as? RedPacketState.Packet)?.let { p -> JsonUtils.fromJson(p.data, RedPacketData::class.java) })
                    }
            }
        }
    }

    private suspend fun updateRedPacketInfo(data: RedPacketData?) {
        if (data == null) {
            redPacketInfo.emit(null)
        } else {
            redPacketInfo.emit(
                RedPacketInfo(
                    data.id,
                    data.title,
                    data.avatar,
                    data.nickname,
                    data.content,
                )
            )
        }
    }

    /**
     * Fire-and-forget on IO, so the outcome reaches observers only via redPacketInfoFlow.
     */
    fun getRedPacketInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            mRepo.popRedPacket()
        }
    }

    fun handleRedPacketDataSource(dataStr: String) {
        viewModelScope.launch(Dispatchers.IO) {
            mRepo.popRedPacketWithData(dataStr)
        }
    }

}
