/*
 * A stateless singleton that shows every emitted string as a toast, so one instance can serve
 * every collection without any per-activity state.
 */
package com.obrovan.core.liveroom.ui.guide.expression

import com.obrovan.core.common.utils.ToastUtil
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for expression favor toast.
 */
internal object ExpressionFavorToastCollector : FlowCollector<String> {

    override suspend fun emit(value: String) {
        showToast(value)
    }

    private fun showToast(message: String) {
        ToastUtil.show(message)
    }
}
