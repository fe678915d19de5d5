/*
 * The me tab's "complete your profile" floating entry: checkCompleteInfo asks the server for it
 * (ConfigManager.fetchCompleteInfo) unless the member has closed it; closeCompleteGuide remembers
 * the close in the member's store and then calls back.
 */
package completeinfo

import androidx.fragment.app.FragmentActivity
import com.daltavia.ui.message.util.CompleteInfo
import config.ConfigManager
import storage.StorageManager

object CompleteInfoManager {
    private const val KEY_CLOSED = "complete_info_guide_closed"

    @JvmStatic
    fun checkCompleteInfo(activity: FragmentActivity, callback: (CompleteInfo?) -> Unit) {
        if (StorageManager.getUserStore().getBoolean(KEY_CLOSED)) {
            callback(null)
            return
        }
        ConfigManager.fetchCompleteInfo(activity, callback)
    }

    @JvmStatic
    fun closeCompleteGuide(activity: FragmentActivity, callback: () -> Unit) {
        StorageManager.getUserStore().putBoolean(KEY_CLOSED, true)
        callback()
    }
}
