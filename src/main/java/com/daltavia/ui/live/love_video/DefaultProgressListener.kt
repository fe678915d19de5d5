/*
 * Forwards the makeup tab's progress and visibility to refreshProgress, always with a 100 range.
 */
package com.daltavia.ui.live.love_video

import callback.ProgressCallback

class DefaultProgressListener(private val fragment: BeautySettingFragment) : ProgressCallback {
	override fun onProgress(value: Double, isShow: Boolean, function: String?) {
		fragment.refreshProgress(value, isShow)
	}
}
