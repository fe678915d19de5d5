/*
 * Flow throttling of the audio mic stage: the first value passes at once, then at most one value a
 * period, the latest one (values in between are dropped).
 */
package live.stage

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.transform

fun <T> Flow<T>.throttle(periodMillis: Long): Flow<T> = conflate().transform {
    emit(it)
    delay(periodMillis)
}
