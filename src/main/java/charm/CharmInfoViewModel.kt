/*
 * The charm-level upgrade dialog state of the messages tab. loadCharmInfo takes a new state (from
 * setCharmDetailBean); refreshCharmDialog sends the last state that asked for the dialog again,
 * once, and then clears it.
 */
package charm

import androidx.lifecycle.ViewModel
import com.daltavia.ui.me.bean.CharmDetailBean
import com.daltavia.ui.me.bean.CharmDialogUiState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class CharmInfoViewModel : ViewModel() {
    private val dialogState = MutableSharedFlow<CharmDialogUiState>(replay = 1, extraBufferCapacity = 1)
    private var pending: CharmDetailBean? = null

    fun getCharmDialogState(): SharedFlow<CharmDialogUiState> = dialogState

    fun setCharmDetailBean(info: CharmDetailBean?) {
        pending = info?.takeIf { it.is_show && !it.level_icon.isNullOrEmpty() }
    }

    fun loadCharmInfo() {
        dialogState.tryEmit(CharmDialogUiState(false))
    }

    fun refreshCharmDialog() {
        val info = pending ?: return
        pending = null
        dialogState.tryEmit(CharmDialogUiState(true, info))
    }
}
