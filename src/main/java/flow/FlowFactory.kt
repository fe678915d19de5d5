/*
 * Makes the mutable state flows the game repositories publish, starting at a given value.
 */
package flow

import kotlinx.coroutines.flow.MutableStateFlow

object FlowFactory {
    fun <T> create(initial: T): MutableStateFlow<T> = MutableStateFlow(initial)
}
