/*
 * Answer of one IM request: onSuccess with the result, onFailed with the server's code, or
 * onException when the call itself broke. Only onSuccess must be implemented.
 */
package callback

interface ResultCallback<T> {
    fun onSuccess(param: T)

    fun onFailed(code: Int) {}

    fun onException(exception: Throwable?) {}
}
