/*
 * Maps each right-loading flag to a visibility on the activity, true to VISIBLE and false to GONE;
 * the result collector also forces GONE when a response arrives.
 */
package com.obrovan.core.liveroom.ui.guide.expression

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handle expression favor right loading collect.
 */
internal class ExpressionFavorRightLoadingCollector(
    private val activity: ExpressionFavorDialogActivity,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        applyRightLoading(value)
    }

    private fun applyRightLoading(loading: Boolean) {
        activity.setRightLoading(if (loading) View.VISIBLE else View.GONE)
    }
}
