/*
 * Scans each daily-contribution map, which is keyed by member key, and emits the entry for the
 * current rtcMember after stamping that key into its memberId. Null maps and null entries are
 * skipped.
 */
package com.daltavia.ui.live.business.videoview

import com.daltavia.ui.live.video.bean.LiveDailyContribution
import kotlinx.coroutines.flow.FlowCollector

class DailyContributionMapCollector(private val viewModel: ConfigManager) :
    FlowCollector<Map<String, LiveDailyContribution>?> {
    override suspend fun emit(value: Map<String, LiveDailyContribution>?) {
        value ?: return
        for ((key, value) in value) {
            val memberKey = viewModel.rtcMember?.member?.memberKey
            if (key == memberKey) {
                value?.let {
                    it.memberId = key
                    viewModel.dailyContributionHandler.emit(it)
                }
            }
        }
    }
}
