/*
 * Applies a temporary chat mute to the dialog's target member, using the index of the picked gag
 * option.
 */
package com.daltavia.ui.live.video.widget.view

import com.daltavia.ui.live.base.view.GagDialog

class ChatTempMuteListener
(
    private val dialog: LiveMemberDetailDialog,
) : GagDialog.Listener {
    override fun onSelect(which: Int) {
        dialog.markChatRoomTempMute(dialog.mTargetId, true, which)
    }
}
