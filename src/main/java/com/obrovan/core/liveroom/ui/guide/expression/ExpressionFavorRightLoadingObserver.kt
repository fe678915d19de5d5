/*
 * Collects the view model's right-loading flow until the calling coroutine ends, sending each flag
 * to a collector that toggles the activity's right spinner.
 */
package com.obrovan.core.liveroom.ui.guide.expression

/**
 * Observer for expression favor right loading.
 *
 * Launched from `ExpressionFavorDialogActivity.initObserver`.
 */
internal class ExpressionFavorRightLoadingObserver(
    private val activity: ExpressionFavorDialogActivity,
) {

    suspend fun observe() {
        activity.mViewModel.rightLoading()
            .collect(ExpressionFavorRightLoadingCollector(activity))
    }
}
