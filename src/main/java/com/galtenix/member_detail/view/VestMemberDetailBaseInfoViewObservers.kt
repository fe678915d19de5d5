/*
 * Links the base-info view to its view models by launching one coroutine per flow in the receiving
 * scope, each passing every emitted value to the view until the scope is cancelled.
 */
package com.galtenix.member_detail.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.member.tags.MemberInfoViewModel
import live.syrivel.SyriVelViewModel

/**
 * 观察者注册扩展。收集流并通过 view 的 internal 方法刷新或改变状态。
 */
 fun CoroutineScope.observeBaseInfo(
    tagsViewModel: MemberInfoViewModel,
    view: VestMemberDetailBaseInfoView,
    syriVelViewModel: SyriVelViewModel
) {
    // Runs on the scope's own dispatcher, unlike the two collectors below, which run on the main
    // thread.
    launch {
        tagsViewModel.tagNamesView.collect {
            view.internalNotifyTagsChanged(it)
        }
    }
    launch(Dispatchers.Main) {
        syriVelViewModel.getSyriVelInfo().collect {
            view.internalUpdateSyriVelInfo(it)
        }
    }
    launch(Dispatchers.Main) {
        tagsViewModel.complianceInfoView.collect {
            view.setComplianceInfo(it)
        }
    }
}
