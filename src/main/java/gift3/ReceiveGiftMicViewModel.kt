/*
 * Passes mic-seat grant requests from the UI on to the repository.
 */
package gift3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.live.repo.MicWearSetter

/**
 * 收礼麦位相关 ViewModel。
 */
class ReceiveGiftMicViewModel(
    private val roomRepo: MicWearSetter
) : ViewModel() {

    /**
     * 通过房间仓库授予连麦申请。
     */
    fun grantApply(position: Int, grant: Int = 1) {
        // Runs in viewModelScope, so clearing the ViewModel cancels an unfinished call.
        viewModelScope.launch { roomRepo.setMicWear(position, grant) }
    }
}
