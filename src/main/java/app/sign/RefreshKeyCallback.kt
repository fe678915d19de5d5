/*
 * Wraps a refresh outcome as a (Boolean) -> Unit, so it can be passed to SignManager.refreshKey;
 * each call logs the flag and reports it with the captured URL.
 */
package app.sign

import app.sign2.SignEvents
import app.sign2.SignLogger
import okhttp3.HttpUrl

class RefreshKeyCallback(private val url: HttpUrl) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) = logRefreshResult(success)
    
    private fun logRefreshResult(success: Boolean) {
        SignLogger.debug("SignRetryInterceptor", "intercept :: refresh key success=${success}");
        SignEvents.reportRefreshKey("SignRetryInterceptor, refresh key only success=${success}, url=${url}");
    }
}
