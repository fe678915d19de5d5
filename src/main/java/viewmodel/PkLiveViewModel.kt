/*
 * The PK room's state that its presenter tools read: the room the PK room page shows (set by
 * PkLiveFragment when its page comes to the front). Shared by the room activity's fragments.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import com.daltavia.ui.live.pk_live.bean.PkLiveRoom
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PkLiveViewModel : ViewModel() {

    private val room = MutableStateFlow<PkLiveRoom?>(null)

    /** The room shown, null before the PK room page is shown. */
    fun roomFlow(): StateFlow<PkLiveRoom?> = room

    fun setRoom(pkLiveRoom: PkLiveRoom?) {
        room.value = pkLiveRoom
    }
}
