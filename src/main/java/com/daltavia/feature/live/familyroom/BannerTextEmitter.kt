/*
 * Shows the banner with the latest text and hides it when the text is null or empty. Clicks on the
 * banner are recorded through the Sensors Data auto-track helper.
 */
package com.daltavia.feature.live.familyroom

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import util.StringUtils
import kotlinx.coroutines.flow.FlowCollector

class BannerTextEmitter(
	private val fragment: FamilyRoomFragment,
) : FlowCollector<String?> {
	override suspend fun emit(value: String?) {
		updateBanner(value)
	}

	/**
	 * Each emission sets a new click listener, which replaces the previous one, so the banner
	 * never holds more than one.
	 */
	private suspend fun updateBanner(text: String?) {
		// 根据数据是否为空控制横幅显隐并填充内容
		fragment.mBinding.bannerView.visibility = if (StringUtils.isEmpty(text)) {
			View.GONE
		} else {
			View.VISIBLE
		}
		// Null becomes an empty string, so the label is cleared instead of keeping the previous
		// text.
		fragment.mBinding.bannerText.text = text ?: ""
		fragment.mBinding.bannerView.setOnClickListener {
			// 点击埋点
			trackViewClick(it)
		}
	}

	/**
	 * Clicks are reported to the Sensors Data SDK as a view click event for the tapped view.
	 */
	@SensorsDataInstrumented
	private fun trackViewClick(view: View?) {
		SensorsDataAutoTrackHelper.trackViewOnClick(view)
	}
}
