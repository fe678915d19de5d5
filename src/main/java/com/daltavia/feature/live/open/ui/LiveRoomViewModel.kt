/*
 * State of the live tab's room entrances: loadData reads whether the current member is a
 * matchmaker (who may create group rooms) and emits it on the match flow; the tab rebuilds its
 * search bar on each emission.
 */
package com.daltavia.feature.live.open.ui

import androidx.lifecycle.ViewModel
import com.daltavia.model.ext.ExtCurrentMember
import com.obrovan.core.common.utils.AppContextHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class LiveRoomViewModel : ViewModel() {

    /** Null until loadData has run, then whether the member is a matchmaker. */
    private val matchFlow = MutableStateFlow<Boolean?>(null)

    fun getMatchFlow(): StateFlow<Boolean?> = matchFlow

    fun loadData() {
        matchFlow.value = ExtCurrentMember.mine(AppContextHolder.getContext()).isMatchmaker
    }

    fun isMatchmaker(): Boolean = matchFlow.value == true
}
