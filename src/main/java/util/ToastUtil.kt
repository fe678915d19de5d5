/*
 * The app's short toast (toast.ToastUtil) under the name the gift dialogs import.
 */
package util

typealias ToastUtil = toast.ToastUtil
