/*
 * Shows a short toast (through ToastUtil).
 */
package com.obrovan.core.common.utils

object ToastHelper {
    @JvmStatic
    fun show(text: CharSequence?) = ToastUtil.show(text)
}
