/*
 * What the open chat's title shows while the other member writes: Typing gives the nickname back,
 * Text / Other show their text (e.g. "对方正在输入...") in its place.
 */
package inputstatus

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class InputStatusViewModel : ViewModel() {

    private val inputState = MutableLiveData<State>()

    fun getInputState(): LiveData<State> = inputState

    fun setInputState(state: State) {
        inputState.postValue(state)
    }

    sealed class State {
        object Typing : State()
        class Text(val text: String?) : State()
        class Other(val text: String?) : State()
    }
}
