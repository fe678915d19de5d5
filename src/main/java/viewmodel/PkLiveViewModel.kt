/*
 * The PK room's state that its presenter tools read: the room the PK room page shows (set by
 * PkLiveFragment when its page comes to the front or the server answers), the signed-in member,
 * whether the tools show (the member hosts the room), how many mic invites wait, whether a room PK
 * may start (no PK battle runs), the beauty switch, and the server's configurations. Shared by the
 * room activity's fragments. The tools read the flows as functions or as properties, as they name
 * them.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.live.pk_live.bean.PkLiveRoom
import com.daltavia.ui.live.pk_live.bean.PkLiveStatus
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.utils.ConfigHolder
import com.obrovan.core.liveroom.config.LiveConfigManager
import com.obrovan.core.liveroom.config.LiveV3Configuration
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PkLiveViewModel : ViewModel() {

    private val room = MutableStateFlow<PkLiveRoom?>(null)
    private val member = MutableStateFlow<CurrentMember?>(ExtCurrentMember.mine(null))
    private val visible = MutableStateFlow(false)
    private val requestCount = MutableStateFlow(0)
    private val pkEnabled = MutableStateFlow(true)
    private val beautySwitch = MutableSharedFlow<Boolean>(replay = 1)
    private val config = MutableStateFlow<V3Configuration?>(ConfigHolder.getV3Configuration())
    private val liveConfig = MutableStateFlow<LiveV3Configuration?>(LiveConfigManager.getLiveV3Configuration())

    /** The room shown, null before the PK room page is shown. */
    fun roomFlow(): StateFlow<PkLiveRoom?> = room

    val roomFlow: StateFlow<PkLiveRoom?>
        get() = room

    fun liveRoomFlow(): StateFlow<PkLiveRoom?> = room

    fun memberFlow(): StateFlow<CurrentMember?> = member

    val memberFlow: StateFlow<CurrentMember?>
        get() = member

    /** True while the signed-in member hosts the room shown: the presenter's tools show. */
    fun visibleFlow(): StateFlow<Boolean> = visible

    val visibleFlow: StateFlow<Boolean>
        get() = visible

    /** How many members wait for the host's mic invite. */
    fun requestCountFlow(): StateFlow<Int> = requestCount

    /** Whether a room PK may start: no PK battle runs in the room. */
    fun pkEnabledFlow(): StateFlow<Boolean> = pkEnabled

    /** The room's beauty switch, as the beauty tool last read it. */
    fun beautySwitchFlow(): MutableSharedFlow<Boolean> = beautySwitch

    /** The live-room configuration (room PK modes and its match page). */
    fun configFlow(): StateFlow<LiveV3Configuration?> = liveConfig

    /** The app's configuration (the magic emoji switch and list). */
    val configFlow: StateFlow<V3Configuration?>
        get() = config

    fun setRoom(pkLiveRoom: PkLiveRoom?) {
        member.value = ExtCurrentMember.mine(null)
        config.value = ConfigHolder.getV3Configuration()
        liveConfig.value = LiveConfigManager.getLiveV3Configuration()
        room.value = pkLiveRoom
        val hostId = pkLiveRoom?.member?.id
        updateVisible(!hostId.isNullOrEmpty() && hostId == member.value?.id)
    }

    fun updateVisible(isVisible: Boolean) {
        visible.value = isVisible
    }

    fun setRequestCount(count: Int) {
        requestCount.value = count
    }

    fun setPkStatus(status: PkLiveStatus?) {
        pkEnabled.value = status?.status != 1
    }
}
