/*
 * Debounces clicks across the whole process with one shared timestamp, and can toast a message
 * when a click is refused.
 */
package com.daltavia.business.moment.view

import android.text.TextUtils
import com.obrovan.core.common.utils.ToastUtil

object ClickThrottle {
    @JvmField
    var lastClickTime: Long = 0
    @JvmField
    var minDelayMillis: Long = 0
    // 可以自定义消息（可选）
    @JvmField
    var logMessage: String? = null


    /**
     * 判断是否允许点击（防抖）
     *
     * @param minClickDelayTime 点击间隔（可选）
     * @return true 允许点击，false 拒绝点击
     */
    @JvmStatic
    fun isClickAllowed(minClickDelayTime: Long?): Boolean {
        // 使用传入的点击间隔（如果提供了）
        minClickDelayTime?.let { minDelayMillis = it }

        // A non-null delay stays in force for later calls that pass null. A click is allowed only
        // if strictly more than the delay has passed since the last allowed click, and refused
        // clicks don't reset the timer. For example, with 500 ms, clicks at 0, 300 and 600 give
        // true, false, true.
        val currentTime = System.currentTimeMillis()
        return if (currentTime - lastClickTime > minDelayMillis) {
            lastClickTime = currentTime
            true
        } else {
            if (!TextUtils.isEmpty(logMessage)) {
                ToastUtil.show(logMessage!!)
            }
            false
        }
    }
}
