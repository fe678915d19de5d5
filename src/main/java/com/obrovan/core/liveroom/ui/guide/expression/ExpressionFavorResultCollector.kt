/*
 * Turns each favor response from the view model's result flow into feedback on the owning
 * activity, keeping no state of its own, so every emitted response ends the dialog.
 */
package com.obrovan.core.liveroom.ui.guide.expression

import android.view.View
import com.obrovan.core.common.api.ApiResult
import com.obrovan.core.common.utils.ToastUtil
import errors.ErrorMessageHelper
import kotlinx.coroutines.flow.FlowCollector
import logger.LoggerFactory
import retrofit2.Response

/**
 * Collector for expression favor result.
 *
 * Hides the right loading view, shows a toast on success or the error otherwise,
 * then closes the dialog.
 */
internal class ExpressionFavorResultCollector(
    private val activity: ExpressionFavorDialogActivity,
) : FlowCollector<Response<ApiResult>> {

    override suspend fun emit(value: Response<ApiResult>) {
        handleFavorResult(value)
    }

    private suspend fun handleFavorResult(response: Response<ApiResult>) {
        LoggerFactory.getLogger().i("ExpressionFavorViewModel collect", "isSuccessful =  ${response.isSuccessful} ")
        // Loading is cleared before the branch so the spinner goes away whether the request
        // succeeded or failed.
        activity.setRightLoading(View.GONE)
        if (response.isSuccessful) {
            ToastUtil.show("已传达给男嘉宾")
        } else {
            ErrorMessageHelper.showError(activity, response)
        }
        // This runs on both branches, so any response closes the activity, and a second emission
        // would call finish again.
        activity.finish()
    }
}
