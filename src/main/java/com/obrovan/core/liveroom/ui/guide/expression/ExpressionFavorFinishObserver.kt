/*
 * Collects the view model's finish flow until the calling coroutine ends, giving each Boolean to a
 * collector that may close the activity.
 */
package com.obrovan.core.liveroom.ui.guide.expression

/**
 * Observer for expression favor finish.
 *
 * Launched from `ExpressionFavorDialogActivity.initObserver`.
 */
internal class ExpressionFavorFinishObserver(
    private val activity: ExpressionFavorDialogActivity,
) {

    suspend fun observe() {
        activity.mViewModel.finishFlow()
            .collect(ExpressionFavorFinishCollector(activity))
    }
}
