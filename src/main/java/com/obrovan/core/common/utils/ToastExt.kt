/*
 * Shows a short toast with the text; empty text shows nothing.
 */
package com.obrovan.core.common.utils

fun showToast(text: String?) {
    if (!text.isNullOrEmpty()) ToastUtil.showToast(text)
}
