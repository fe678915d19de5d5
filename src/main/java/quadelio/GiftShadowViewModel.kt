/*
 * The chat gift piece's dialog flags: whether the keep-giving dialog, and the gift offer dialog
 * (visible / hidden), are shown. Compose content draws the dialogs while their flag is true.
 */
package quadelio

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class GiftShadowViewModel : ViewModel() {

    val showContinueDialog = MutableStateFlow(false)

    private val visible = MutableStateFlow(false)
    private val hidden = MutableStateFlow(false)

    /** The gift offer dialog is shown. */
    fun visibleFlow(): MutableStateFlow<Boolean> = visible

    /** The gift offer dialog was put aside for now (cleared once a gift went out). */
    fun hiddenFlow(): MutableStateFlow<Boolean> = hidden
}
