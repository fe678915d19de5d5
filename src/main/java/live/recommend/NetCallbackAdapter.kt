/*
 * No-op NetCallback; subclasses override only the outcomes they care about.
 */
package live.recommend

import retrofit2.Response

open class NetCallbackAdapter<T>  : NetCallback<T>{
    override fun onResponse(apiResult: T?) {
    }

    override fun onError(response: Response<T>) {
    }

    override fun onFail(t: Throwable?) {
    }
}
