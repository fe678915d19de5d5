/*
 * Serves encrypted platform features through the DataProvider interface by asking DeviceFeatures
 * for them and forwarding the result to the caller's DataCallback.
 */
package app.features

import android.content.Context
import logging.LogConfig
import provider.DataCallback
import provider.DataProvider
import util.Logger
import java.lang.ref.WeakReference

class PlFeatureProvider(context: Context) : DataProvider.Base() {
    private val tag = PlFeatureProvider::class.java.simpleName
    /**
     * The context is held weakly, so it can be collected while the provider lives. Once it is
     * gone, requests are answered with null.
     */
    private val contextRef = WeakReference(context)
    override fun getData(type: Int, callback: DataCallback?) {

        // only type 0 (platform features) is served here
        when (type) {
            // Any other type gets no callback at all.
            0 -> {
                val logger: Logger = LogConfig.logger
                if (contextRef.get() == null) {
                    // An exception thrown by the callback is logged and swallowed, so it does not
                    // escape getData.
                    try {
                        logger.e(tag, "getData :: call with null, because context is null")
                        callback?.onResult(null)
                    } catch (e: Exception) {
                        logger.e(tag, "getData :: call with null : exp = ${e.message}")
                        e.printStackTrace()
                    }
                } else {
                    // The DataCallback is answered from within fetchPlFeats's async block, not
                    // from this call directly.
                    DeviceFeatures.fetchPlFeats(contextRef.get()) {
                        callback?.onResult(it)
                    }
                }
            }
        }
    }
}
