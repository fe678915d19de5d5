/*
 * Shows a short toast with the text; empty text shows nothing.
 */
package com.obrovan.core.common.utils

fun showToast(text: String?) {
    if (!text.isNullOrEmpty()) ToastUtil.showToast(text)
}

/** The same toast under the name the KTV service calls. */
fun toast(text: String?) = showToast(text)
