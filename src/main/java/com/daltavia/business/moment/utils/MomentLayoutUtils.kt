/*
 * Layout helpers of the moment screens: the answer of a moment text request is told to the user
 * when it failed (its error text), nothing is shown on success.
 */
package com.daltavia.business.moment.utils

import android.app.Activity
import com.obrovan.core.common.api.ApiResult
import screen.ScreenUtils
import toast.ToastUtil

object MomentLayoutUtils {
    @JvmStatic
    fun handleResult(result: ApiResult?) {
        if (result != null && result.code != 0) ToastUtil.showNullableToast(result.error)
    }

    /** Height of the system navigation bar, in pixels. */
    @JvmStatic
    fun getNavBarHeight(activity: Activity?): Int = ScreenUtils.getNavigationBarHeight()
}
