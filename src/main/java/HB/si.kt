/*
 * kotlinx.coroutines' flow operators under the names the chat screen's pieces import: st passes on
 * only the values that differ from the one before (distinctUntilChanged).
 */
package HB

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

object si {
    @JvmStatic
    fun <T> st(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
}
