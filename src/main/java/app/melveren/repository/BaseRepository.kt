/*
 * Base of the love-video room's repositories (RTC and IM): they take actions through dispatch and
 * publish what happens as states (postState / emitState) on stateFlow, which the room view model
 * collects. States are buffered so that engine and IM callbacks never suspend.
 */
package app.melveren.repository

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

abstract class BaseRepository<A, S> {

    private val states = MutableSharedFlow<S>(extraBufferCapacity = 64)

    fun stateFlow(): SharedFlow<S> = states

    /** Takes an action from the view model; repositories that act on none leave it empty. */
    open fun dispatch(action: A) {}

    protected fun postState(block: () -> S) {
        states.tryEmit(block())
    }

    protected fun emitState(block: () -> S) = postState(block)
}
