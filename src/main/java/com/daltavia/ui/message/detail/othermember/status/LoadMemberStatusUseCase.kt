/*
 * Loads the other chat member's live status as a flow. It fetches statuses through ChatRepository,
 * writes them back there and emits a LoadedStatus. When the last status shows the member not live,
 * it emits a RefreshedStatus from MemberStatusRepository.
 */
package com.daltavia.ui.message.detail.othermember.status

import android.annotation.SuppressLint
import chat.ChatRepository
import com.daltavia.ui.me.bean.LiveStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repository.MemberStatusRepository

/**
 * 加载聊天页中对方的状态
 */
@SuppressLint("CheckResult")
class LoadMemberStatusUseCase(
    val mRepository: MemberStatusRepository
) {

    operator fun invoke(targetId: String): Flow<MemberStatusResult> = flow {
        val idList = listOf(targetId)
        val statuses = ChatRepository.loadStatuses(idList, true)
        // idList holds only targetId, so memberId equals targetId, and an empty targetId skips the
        // second request.
        val memberId =  idList.firstOrNull() ?: ""

        statuses.let(::saveStatuses)
        emit(MemberStatusResult.LoadedStatus(statuses.firstOrNull()))
        // 首次结果不在直播中时，再向 repository 请求一次最新状态
        if (statuses.isNotEmpty() && !statuses.last().is_live &&
            memberId.isNotEmpty()
        ) {
            val result = mRepository.fetchStatuses(memberId)
            // Emits even when the repository returns null or an empty list, in which case
            // liveStatus is null.
            emit(MemberStatusResult.RefreshedStatus(result?.firstOrNull()))
        }
    }

    fun saveStatuses(result: List<LiveStatus>) {
        ChatRepository.updateLiveStatuses(result)
    }

    sealed class MemberStatusResult{
        class LoadedStatus(val liveStatus: LiveStatus?): MemberStatusResult()
        class RefreshedStatus(val liveStatus: LiveStatus?): MemberStatusResult()
    }
}
