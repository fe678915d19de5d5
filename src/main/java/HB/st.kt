/*
 * kotlinx.coroutines' distinctUntilChanged under the name the chat's gift piece imports as an
 * extension (the same operator as si.st).
 */
package HB

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

fun <T> Flow<T>.st(): Flow<T> = distinctUntilChanged()
