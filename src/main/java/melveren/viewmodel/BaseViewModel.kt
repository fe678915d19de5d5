/*
 * A view model with one state (uiState, changed by setState), one-shot effects (effects, sent by
 * sendEffect) and actions handled in onAction.
 */
package melveren.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

abstract class BaseViewModel<S, A, E> : ViewModel() {

    abstract fun initialState(): S

    abstract fun onAction(action: A)

    /**
     * The flow is created lazily, so initialState() runs on first use of uiState or setState
     * rather than during base-class construction, before a subclass's own fields are set.
     */
    private val _uiState: MutableStateFlow<S> by lazy { MutableStateFlow(initialState()) }
    val uiState: StateFlow<S> by lazy { _uiState.asStateFlow() }

    /**
     * With no replay, effects emitted while nothing collects are lost; the 16 extra slots let emit
     * return without suspending while collectors lag.
     */
    private val _effects = MutableSharedFlow<E>(extraBufferCapacity = 16)
    val effects: SharedFlow<E> = _effects.asSharedFlow()

    protected fun setState(reducer: S.() -> S) {
        // update may rerun the reducer if another thread changes the state in between, so reducers
        // should only compute the new state.
        _uiState.update { it.reducer() }
    }

    protected fun sendEffect(builder: () -> E) {
        val effect = builder()
        // builder runs at once on the caller's thread; only emit is launched, in viewModelScope,
        // which stops delivery once the view model is cleared.
        viewModelScope.launch { _effects.emit(effect) }
    }
}
