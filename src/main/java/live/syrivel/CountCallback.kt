/*
 * Turns ResultCallback<Unit> outcomes into one Int? for the lambda: 0 on success, the failure code
 * on failure, null on an exception.
 */
package live.syrivel

import callback.ResultCallback

class CountCallback(private val callback: ((Int?) -> Unit)?) : ResultCallback<Unit> {
    override fun onSuccess(param: Unit) {
        callback?.invoke(0)
    }

    override fun onFailed(code: Int) {
        callback?.invoke(code)
    }

    override fun onException(e: Throwable?) {
        callback?.invoke(null)
    }
}
