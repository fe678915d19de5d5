/*
 * Passes every bubbles detail received from the flow straight to bubblesDetailHandler, with no
 * filtering by member.
 */
package com.daltavia.ui.live.business.videoview

import com.obrovan.data.live.datasource.server.response.BubblesDetail
import kotlinx.coroutines.flow.FlowCollector

class BubblesDetailCollector(private val viewModel: ConfigManager) :
    FlowCollector<BubblesDetail> {
    override suspend fun emit(value: BubblesDetail) {
        viewModel.bubblesDetailHandler.emit(value)
    }
}
