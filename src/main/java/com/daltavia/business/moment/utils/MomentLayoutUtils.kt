/*
 * Layout helpers of the moment screens: the answer of a moment text request is told to the user
 * when it failed (its error text), nothing is shown on success; the screen's height, which the
 * chat input sizes its bottom panel against.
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

    /**
     * A moment card's poster line under the name: the poster's age and place, unless the moment
     * config turns it off (the publish time view stays as the header set it).
     */
    @JvmStatic
    fun setMemberInfo(config: com.daltavia.feature.moment.common.bean.MomentV3Configuration?, view: android.widget.TextView,
                      member: com.daltavia.ui.me.bean.V2Member?, publishTime: android.widget.TextView) {
        val info = listOfNotNull(member?.age?.takeIf { it > 0 }?.let { "${it}岁" }, member?.location?.takeIf { it.isNotEmpty() })
            .joinToString(" · ")
        view.text = info
        view.visibility = if (config?.show_member_info != false && info.isNotEmpty()) android.view.View.VISIBLE else android.view.View.GONE
    }

    /** The screen's height in pixels (the application's when no context is given). */
    @JvmStatic
    fun getMaxHeight(context: android.content.Context?): Double =
        (context ?: com.obrovan.core.common.utils.AppContextHolder.getContext()).resources.displayMetrics.heightPixels.toDouble()
}
