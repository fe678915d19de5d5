/*
 * The app's short toasts, under the name the seven-seat room presenter imports.
 */
package configuration

typealias ToastUtil = toast.ToastUtil
