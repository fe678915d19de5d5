/*
 * View model of the private-room timer overlay (LivePrivateTimerFragment): the room's exclusive
 * room ("hut") from HutRepo, loaded for the open room, and the new-male reward pair (dialog text for
 * the presenter, label text) that the overlay shows; no source in the tree sets that pair yet, so it
 * stays empty and the label hidden.
 */
package com.daltavia.ui.live.business.timerview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.hut.HutRepo
import com.obrovan.core.liveroom.repo.datasource.hut.bean.LiveHutBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class LivePrivateTimerViewModel(private val hutRepo: HutRepo) : ViewModel() {

    private val newMaleReward = MutableStateFlow("" to "")

    fun hutFlow(): Flow<LiveHutBean?> = hutRepo.observeHut()

    fun newMaleRewardFlow(): Flow<Pair<String, String>> = newMaleReward

    /** Fetches the exclusive room of the live [liveId]; the answer arrives through [hutFlow]. */
    fun loadHut(liveId: String) {
        viewModelScope.launch { runCatching { hutRepo.getExclusiveRoom(liveId) } }
    }
}
