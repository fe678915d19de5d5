/*
 * Forwards each message from the view model's toast flow to the shared toast collector, suspending
 * until that flow completes or is cancelled.
 */
package com.obrovan.core.liveroom.ui.guide.expression

/**
 * Observer for expression favor toast.
 *
 * Launched from `ExpressionFavorDialogActivity.initObserver`.
 */
internal class ExpressionFavorToastObserver(
    private val activity: ExpressionFavorDialogActivity,
) {

    suspend fun observe() {
        activity.mViewModel.toastMessage().collect(ExpressionFavorToastCollector)
    }
}
