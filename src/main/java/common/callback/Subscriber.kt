/*
 * Declares a one-method callback that receives a value of type T.
 */
package common.callback

interface Subscriber<T> {
    fun onSubscribe(data: T)
}
