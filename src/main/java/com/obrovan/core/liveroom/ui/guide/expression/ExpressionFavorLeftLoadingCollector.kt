/*
 * Maps each loading flag to a visibility on the activity's left loading view: true gives VISIBLE
 * and false gives GONE, so the hidden view takes no layout space.
 */
package com.obrovan.core.liveroom.ui.guide.expression

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for expression favor left loading.
 */
internal class ExpressionFavorLeftLoadingCollector(
    private val activity: ExpressionFavorDialogActivity,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        applyLeftLoading(value)
    }

    private fun applyLeftLoading(loading: Boolean) {
        activity.setLeftLoading(if (loading) View.VISIBLE else View.GONE)
    }
}
