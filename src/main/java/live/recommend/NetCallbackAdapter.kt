/*
 * No-op NetCallback; subclasses override only the outcomes they care about.
 */
package live.recommend

import rD.sad

open class NetCallbackAdapter<T>  : NetCallback<T>{
    override fun onResponse(apiResult: T?) {
    }

    override fun onError(response: sad<T>) {
    }

    override fun onFail(t: Throwable?) {
    }
}
