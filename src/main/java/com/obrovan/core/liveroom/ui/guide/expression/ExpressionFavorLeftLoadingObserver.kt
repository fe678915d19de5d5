/*
 * Collects the view model's left-loading flow for the lifetime of the calling coroutine, passing
 * each Boolean to a collector that toggles the activity's left spinner.
 */
package com.obrovan.core.liveroom.ui.guide.expression

/**
 * Observer for expression favor left loading.
 *
 * Launched from `ExpressionFavorDialogActivity.initObserver`.
 */
internal class ExpressionFavorLeftLoadingObserver(
    private val activity: ExpressionFavorDialogActivity,
) {

    suspend fun observe() {
        activity.mViewModel.leftLoading()
            .collect(ExpressionFavorLeftLoadingCollector(activity))
    }
}
