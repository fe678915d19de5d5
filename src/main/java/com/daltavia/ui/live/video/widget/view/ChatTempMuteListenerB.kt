/*
 * When a gag option is chosen, marks the dialog's target member as temporarily muted in chat, with
 * that option's index.
 */
package com.daltavia.ui.live.video.widget.view

import com.daltavia.ui.live.base.view.GagDialog

class ChatTempMuteListenerB
(
    private val dialog: LiveMemberDetailDialog,
) : GagDialog.Listener {
    override fun onSelect(which: Int) {
        dialog.markChatRoomTempMute(dialog.mTargetId, true, which)
    }
}
