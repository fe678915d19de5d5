/*
 * Forwards the selected gag option index to a temporary chat-room mute of the dialog's target
 * member.
 */
package com.daltavia.ui.live.video.widget.view

import com.daltavia.ui.live.base.view.GagDialog

class ChatTempMuteListenerC
(
    private val dialog: LiveMemberDetailDialog,
) : GagDialog.Listener {
    override fun onSelect(which: Int) {
        dialog.markChatRoomTempMute(dialog.mTargetId, true, which)
    }
}
