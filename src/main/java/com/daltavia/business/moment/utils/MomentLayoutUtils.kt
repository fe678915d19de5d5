/*
 * Layout helpers of the moment screens: the answer of a moment text request is told to the user
 * when it failed (its error text), nothing is shown on success.
 */
package com.daltavia.business.moment.utils

import com.obrovan.core.common.api.ApiResult
import toast.ToastUtil

object MomentLayoutUtils {
    @JvmStatic
    fun handleResult(result: ApiResult?) {
        if (result != null && result.code != 0) ToastUtil.showNullableToast(result.error)
    }
}
