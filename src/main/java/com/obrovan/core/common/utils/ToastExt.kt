/*
 * Top-level toast shortcuts for Kotlin callers; they show through ToastUtil.
 */
package com.obrovan.core.common.utils

fun showToast(text: CharSequence?) = ToastUtil.show(text)

fun showToast(resId: Int) = ToastUtil.showToast(resId)
