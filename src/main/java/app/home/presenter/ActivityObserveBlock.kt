/*
 * Run in the main screen's lifecycle scope: records that the main screen is the one the member
 * sees, while the scope lives.
 */
package app.home.presenter

import com.daltavia.utils.AppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlin.coroutines.Continuation

class ActivityObserveBlock(@Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppPreferences.putBoolean("main_activity_alive", true)
        try {
            awaitCancellation()
        } finally {
            AppPreferences.putBoolean("main_activity_alive", false)
        }
    }
}
