/*
 * Feeds three view model flows into the view, each in its own coroutine in a scope the caller
 * supplies: tag names, small team info and compliance info.
 */
package com.galtenix.member_detail.view

import app.member.tags.MemberInfoViewModel
import live.syrivel.SyriVelViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 启动 viewModel 数据收集协程
 */
class InitCollectorCoroutine(
    private val memberInfoViewModel: MemberInfoViewModel,
    private val view: QianYuMemberDetailBaseInfoVestView,
    private val syriVelViewModel: SyriVelViewModel
) {

    /**
     * Being a CoroutineScope extension, it needs a scope receiver; the collectors run until that
     * scope is cancelled.
     */
    fun CoroutineScope.start() {

        // This collector keeps the scope's own dispatcher, while the two below switch to Main.
        launch {
            memberInfoViewModel.tagNamesView.collect {
                view.internalNotifyTagsChanged(it)
            }
        }

        launch(Dispatchers.Main) {
            syriVelViewModel.getSyriVelInfo().collect {
                view.internalUpdateSyriVelInfo(it)
            }
        }

        launch(Dispatchers.Main) {
            memberInfoViewModel.complianceInfoView.collect {
                view.setComplianceInfo(it)
            }
        }
    }

}
