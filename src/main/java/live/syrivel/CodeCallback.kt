/*
 * Adapts a ResultCallback<Unit> to an Int? lambda: success gives 0, a failure gives its code, and
 * an exception gives null.
 */
package live.syrivel

import callback.ResultCallback

class CodeCallback(private val callback: ((Int?) -> Unit)?) : ResultCallback<Unit> {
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
