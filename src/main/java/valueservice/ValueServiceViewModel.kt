/*
 * The chat background that the member's value services give the open chat, as the title bar
 * recolours itself for it: status 1 while the member holds the "background" privilege (0 without),
 * dark when the device is in night mode.
 */
package valueservice

import android.content.res.Configuration
import androidx.lifecycle.ViewModel
import com.obrovan.core.common.utils.AppContextHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import reward.RewardViewModel

class ValueServiceViewModel(private val repository: ValueServiceRepository) : ViewModel() {

    fun valueFlow(): Flow<RewardViewModel.ThemeState> = repository.getPrivilegeFlow().map { privileges ->
        val night = AppContextHolder.getAppContext().resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        RewardViewModel.ThemeState.Status(isDarkMode = night, status = if ("background" in privileges) 1 else 0)
    }
}
