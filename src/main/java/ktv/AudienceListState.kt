/*
 * States of entering and staying in a live room, as the room session emits them: Idle before entry, Open or
 * Success once entered (Success with the presenter's seat), Loaded (possibly locked against further updates),
 * Closed / Empty when the live has ended, Error and Message (a text to show, to retry with, or a kick-out),
 * and the channel events StateChanged (joined / left), Changed and Cleared.
 */
package ktv

import com.obrovan.data.live.bean.LiveRoom

sealed class AudienceListState {

    /** The room the state is about, if any. */
    open val room: LiveRoom? = null

    fun liveRoom(): LiveRoom? = room

    /** The room of this state as the room buttons read it (its mode). */
    fun liveSource(): stage.LiveSource = stage.LiveSource(room)

    enum class State { Joined, Left }

    enum class Kind { Toast, Retry, KickOut }

    class Idle(override val room: LiveRoom?) : AudienceListState()

    class Open(override val room: LiveRoom?) : AudienceListState()

    class Success(override val room: LiveRoom?, val seat: MicSeat2? = null) : AudienceListState()

    class Loaded(override val room: LiveRoom?, val isLocked: Boolean = false) : AudienceListState()

    class Closed(override val room: LiveRoom?) : AudienceListState()

    object Empty : AudienceListState()

    /** type: the server's code for the failure (0 when no answer came). */
    class Error(override val room: LiveRoom?, val message: String?, val type: Int = 0) : AudienceListState() {
        override fun toString(): String = "Error(message=$message)"
    }

    class Message(override val room: LiveRoom?, private val text: String?, private val kind: Kind = Kind.Toast) :
            AudienceListState() {
        fun text(): String? = text
        fun kind(): Kind = kind
        fun isKickOut(): Boolean = kind == Kind.KickOut
    }

    class StateChanged(val state: State) : AudienceListState()

    object Changed : AudienceListState()

    object Cleared : AudienceListState()
}
