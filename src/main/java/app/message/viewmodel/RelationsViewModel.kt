/*
 * View model of the relation screens (friends, profile): holds the intimacy score with the member
 * shown, for the screen to observe, and loads the pages of new friend requests
 * (v3/relations/friend_requested_list) for NewFriendListFragment: loading while a page is asked
 * for, then the page or the error.
 */
package app.message.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.ApiService
import app.network3.NetworkManager
import com.obrovan.base.network.legacy.bean.ResponseWrapper
import com.daltavia.ui.message.bean.FriendIntimacyScore
import com.daltavia.ui.message.bean.NewFriendRequestList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RelationsViewModel : ViewModel() {
    private val intimacyScore = MutableLiveData<FriendIntimacyScore>()

    fun getIntimacyScore(): LiveData<FriendIntimacyScore> = intimacyScore

    val loading = MutableLiveData(false)
    val requestList = MutableLiveData<NewFriendRequestList?>()
    val error = MutableLiveData<Throwable?>()

    /** Asks for one page of new friend requests (with the list). */
    fun loadPage(page: Int) {
        loading.value = true
        NetworkManager.createService(ApiService::class.java).getFriendRequestedList(1, page)
            .enqueue(object : Callback<ResponseWrapper<NewFriendRequestList>> {
                override fun onResponse(
                    call: Call<ResponseWrapper<NewFriendRequestList>>,
                    response: Response<ResponseWrapper<NewFriendRequestList>>
                ) {
                    val data = response.body()?.data
                    if (data != null) requestList.postValue(data)
                    else error.postValue(IllegalStateException("HTTP ${response.code()}"))
                    loading.postValue(false)
                }

                override fun onFailure(call: Call<ResponseWrapper<NewFriendRequestList>>, t: Throwable) {
                    error.postValue(t)
                    loading.postValue(false)
                }
            })
    }
}
