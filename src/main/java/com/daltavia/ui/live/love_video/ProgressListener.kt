/*
 * Forwards a beauty tab's progress, visibility and function name to refreshProgress.
 */
package com.daltavia.ui.live.love_video

import callback.ProgressCallback

class ProgressListener(private val fragment: BeautySettingFragment) : ProgressCallback {
	override fun onProgress(value: Double, isShow: Boolean, function: String?) {
		fragment.refreshProgress(value, isShow, function)
	}
}
