/*
 * kotlinx.coroutines' flow operators under the names the chat screen's pieces import: st passes on
 * only the values that differ from the one before (distinctUntilChanged); se hands each value on to
 * a slow collector only as the latest one (conflate), as the live-link countdown collects it.
 */
package HB

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged

object si {
    @JvmStatic
    fun <T> st(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    @JvmStatic
    fun <T> se(flow: Flow<T>): Flow<T> = flow.conflate()
}
