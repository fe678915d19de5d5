/*
 * Hears the outcome of one payment started through PayManager. The pay helpers report start,
 * success (onPaySuccess), failure (onPayError) and Alipay auth data; a screen overrides the
 * events it cares about (onSuccess, onFailed, onCancel). onPaySuccess/onPayError hand on to
 * onSuccess/onFailed, so both names reach the same handler.
 */
package callback

import com.daltavia.ui.pay.module.bean.PayData

interface PayResultCallback {
    fun onStart() {}
    fun onPayStart() = onStart()
    fun onSuccess(data: PayData?) {}
    fun onFailed(code: PayData.PayErrorCode) {}
    fun onCancel() {}
    fun onAuthData(data: PayData?) {}
    fun onPaySuccess(data: PayData?) = onSuccess(data)
    fun onPayError(code: PayData.PayErrorCode) = onFailed(code)
}
