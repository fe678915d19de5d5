/*
 * Opens the real-name authentication dialog each time the view model emits gift send options; the
 * options do not change what is shown.
 */
package com.daltavia.feature.live.familyroom

import com.obrovan.core.liveroom.ui.auth.VideoRoomRealNameAuthDialog
import gift.GiftSendOptions
import kotlinx.coroutines.flow.FlowCollector

class RealNameDialogEmitter(
	private val fragment: FamilyRoomFragment,
) : FlowCollector<GiftSendOptions> {
	override suspend fun emit(value: GiftSendOptions) {
		showRealNameDialog(value)
	}

	private fun showRealNameDialog(options: GiftSendOptions) {
		// 弹出实名认证指引对话框
		if (fragment.isResumed) {
			// The dialog class's simple name serves as the fragment tag.
			VideoRoomRealNameAuthDialog().show(
				fragment.childFragmentManager,
				VideoRoomRealNameAuthDialog::class.java.simpleName,
			)
		}
	}
}
