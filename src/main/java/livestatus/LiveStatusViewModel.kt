/*
 * Keeps the live statuses of the live members the home list has shown (LiveExposureManager) fresh:
 * refreshLiveStatus asks the live-status repository for them in one request, which stores the
 * answer in LiveStatusCache for the cards to read, and emits the list on statusFlow.
 */
package livestatus

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.home.repo.HomeLiveStatusRepoImpl
import app.home.repo.LiveStatusRepo
import com.daltavia.ui.me.bean.LiveStatus
import helper.LiveExposureManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class LiveStatusViewModel(private val repo: LiveStatusRepo = HomeLiveStatusRepoImpl()) : ViewModel() {
    private val statuses = MutableStateFlow<List<LiveStatus>>(emptyList())

    val statusFlow: StateFlow<List<LiveStatus>> = statuses

    /** Does nothing while no live member has been shown. */
    fun refreshLiveStatus() {
        val ids = LiveExposureManager.getExposed().keys.toList()
        if (ids.isEmpty()) return
        viewModelScope.launch {
            statuses.value = repo.getLiveStatus(ids)
        }
    }
}
