/*
 * The live/online status of the other member of the open chat: once the chat's member is known,
 * LoadMemberStatusUseCase loads it (and refreshes it when not live); each result is posted.
 */
package com.daltavia.ui.message.detail.othermember.status

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.daltavia.ui.me.bean.LiveStatus
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import message.conversation.MessageCommonRepository

class StatusViewModel(
    private val loadMemberStatus: LoadMemberStatusUseCase,
    commonRepository: MessageCommonRepository
) : ViewModel() {

    private val memberStatus = MutableLiveData<LiveStatus?>()

    init {
        viewModelScope.launch {
            commonRepository.memberFlow.map { it?.id.orEmpty() }.filter { it.isNotEmpty() }
                .distinctUntilChanged().collect { load(it) }
        }
    }

    fun getMemberStatus(): LiveData<LiveStatus?> = memberStatus

    private suspend fun load(targetId: String) {
        runCatching {
            loadMemberStatus(targetId).collect {
                memberStatus.value = when (it) {
                    is LoadMemberStatusUseCase.MemberStatusResult.LoadedStatus -> it.liveStatus
                    is LoadMemberStatusUseCase.MemberStatusResult.RefreshedStatus -> it.liveStatus
                }
            }
        }
    }
}
