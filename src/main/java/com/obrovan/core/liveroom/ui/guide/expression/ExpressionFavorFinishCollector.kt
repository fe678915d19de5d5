/*
 * Only true values act here, and false emissions are ignored.
 */
package com.obrovan.core.liveroom.ui.guide.expression

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for expression favor finish.
 *
 * Closes the dialog once finishing is requested, unless it is already finishing.
 */
internal class ExpressionFavorFinishCollector(
    private val activity: ExpressionFavorDialogActivity,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        finishIfDone(value)
    }

    private fun finishIfDone(done: Boolean) {
        // The isFinishing check stops a repeated true, or one arriving after the result collector
        // has already finished the activity, from calling finish again.
        if (done && !activity.isFinishing) {
            activity.finish()
        }
    }
}
