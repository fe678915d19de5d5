/*
 * Suspends for as long as the favor-result flow is collected, handing every response to a fresh
 * collector bound to this activity.
 */
package com.obrovan.core.liveroom.ui.guide.expression

/**
 * Observer for expression favor result.
 *
 * Launched from `ExpressionFavorDialogActivity.initObserver`.
 */
internal class ExpressionFavorResultObserver(
    private val activity: ExpressionFavorDialogActivity,
) {

    suspend fun observe() {
        activity.mViewModel.favorResult()
            .collect(ExpressionFavorResultCollector(activity))
    }
}
