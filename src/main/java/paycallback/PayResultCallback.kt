/*
 * The pay screens import the payment result callback from here; it is callback.PayResultCallback.
 */
package paycallback

typealias PayResultCallback = callback.PayResultCallback
