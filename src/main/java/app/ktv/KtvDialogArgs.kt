/*
 * The arguments a room hands to the KTV song picker: the role of the member who opens it (the
 * presenter's role, or none) and the room mode the song server is asked under.
 */
package app.ktv

import com.daltavia.ui.live.audio.seven.bean.Room

object KtvDialogArgs {
    /** The role a presenter opens the picker with. */
    @JvmStatic
    fun presenterArgument(): String = "presenter"

    /** The room mode the picker's song calls carry. */
    @JvmStatic
    fun dialogArgument(): String = Room.Mode.KTV.value
}
