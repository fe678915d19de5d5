/*
 * On every hut update, reruns the fragment's presenter, guest and default view handlers in that
 * order. The emitted bean, even when null, is never read.
 */
package com.daltavia.ui.live.business.timerview

import com.obrovan.core.liveroom.repo.datasource.hut.bean.LiveHutBean
import kotlinx.coroutines.flow.FlowCollector

class HutViewRefreshCollector(
    private val fragment: LivePrivateTimerFragment
) : FlowCollector<LiveHutBean?> {
    override suspend fun emit(value: LiveHutBean?) {
        refreshViews(value)
    }

    private suspend fun refreshViews(bean: LiveHutBean?) {
        fragment.handlePresenterView()
        fragment.handleGuestView()
        fragment.handleDefaultView()
    }
}
