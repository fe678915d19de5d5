/*
 * Mutes the small-team audio of the dialog's target member, using the index of the chosen gag
 * option.
 */
package com.daltavia.ui.live.video.widget.view

import com.daltavia.ui.live.base.view.GagDialog

class SyriVelMuteListener
(
    private val dialog: LiveMemberDetailDialog,
) : GagDialog.Listener {
    override fun onSelect(which: Int) {
        dialog.muteSyriVelAudio(dialog.mTargetId, which)
    }
}
