/*
 * The PK room page as its presenters (PkLiveRoomPresenter, PkLiveRequestMicPresenter and their base
 * MelveRenPresenter) drive it: the error strip, the RTC channel and the IM chat room, the stage and
 * the panels the room's answers refresh, and the set of dialogs the page closes when it goes.
 */
package app.live.view

import android.app.Dialog
import com.daltavia.ui.live.pk_live.bean.PkLiveRoom
import com.daltavia.ui.live.pk_live.bean.PkLiveStatus
import com.daltavia.ui.me.bean.V2Member

interface LiveRoomView {
    /** True once the page was released (left or destroyed): the presenters then start nothing new. */
    val isReleaseFragment: Boolean

    fun showErrorMsgLayout(msg: String)

    fun hideErrorMsgLayout()

    /** Sets the page up for the room's RTC vendor ("1" Agora), once per page. */
    fun initializeOnce(rtcServer: String)

    fun joinAgoraChannel()

    fun leaveAgoraChannel()

    /** Adds (true) or removes (false) the page's IM chat-room message observers. */
    fun registerImObserver(register: Boolean)

    /** Enters (true) or leaves (false) the room's IM chat room. */
    fun joinNimChatRoom(join: Boolean)

    /** Draws the room's seats and who sits on them. */
    fun refreshStageVideoView(room: PkLiveRoom?, reason: String)

    /** Shows the room's PK battle state. */
    fun refreshSollaLin(status: PkLiveStatus?)

    fun refreshManagerView(members: List<V2Member>?)

    /** Draws the avatar gift effects (member id -> effect) on the seats. */
    fun refreshAvatarGiftEffect(membersMap: Map<String, String>?)

    /** Shows the room's KTV program (PkLiveRoomPresenter.ktvProgram). */
    fun refreshKtvView()

    fun stopLiveAndResetView()

    /** Keeps a dialog the page closes when it is released. */
    fun addToDialogSet(dialog: Dialog?)
}
