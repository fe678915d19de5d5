/*
 * View model of the relation screens (friends, profile): holds the intimacy score with the member
 * shown, for the screen to observe.
 */
package app.message.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltavia.ui.message.bean.FriendIntimacyScore

class RelationsViewModel : ViewModel() {
    private val intimacyScore = MutableLiveData<FriendIntimacyScore>()

    fun getIntimacyScore(): LiveData<FriendIntimacyScore> = intimacyScore
}
