/*
 * When a gag option is picked, shows the dialog's progress bar, then asks the viewModel to gag the
 * member with the chosen value.
 */
package com.daltavia.ui.live.business.membercard.ui

import com.daltavia.ui.live.base.view.GagDialog

class GagActionListener(private val dialog: LiveMemberCardDialog) : GagDialog.GagListener {

    override fun onGagSelected(value: Int) {
        dialog.binding.progressBar.show()
        dialog.viewModel.gagMember(value)
    }

}
