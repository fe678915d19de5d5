/*
 * Counts for the friends entry of the messages tab: the new friend requests
 * (v3/relations/friend_requested_list, without the list) and the unread followed count.
 */
package friend

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.ApiService
import app.network3.NetworkManager
import com.obrovan.base.network.legacy.bean.ResponseWrapper
import com.daltavia.ui.message.bean.NewFriendRequestList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Exposes two read-only LiveData counts: the new friend requests, which requestUnreadCounts fills
 * from an asynchronous server call, and the followed unread count, which callers push through
 * setFollowedUnreadCount. Both are set with postValue, so any thread may update them.
 */
class FriendViewModel : ViewModel() {
    private val newFriendRequests = MutableLiveData<NewFriendRequestList?>()
    /**
     * Starts at 0, so observers see zero before any count is set.
     */
    private val followedUnread = MutableLiveData(0)

    fun newFriendRequestList(): LiveData<NewFriendRequestList?> = newFriendRequests

    fun followedUnreadCount(): LiveData<Int> = followedUnread

    fun setFollowedUnreadCount(count: Int) {
        followedUnread.postValue(count)
    }

    fun requestUnreadCounts() {
        NetworkManager.createService(ApiService::class.java).getFriendRequestedList(0, 1)
            .enqueue(object : Callback<ResponseWrapper<NewFriendRequestList>> {
                override fun onResponse(
                    call: Call<ResponseWrapper<NewFriendRequestList>>,
                    response: Response<ResponseWrapper<NewFriendRequestList>>
                ) {
                    // A response without a body or data posts nothing, so observers keep the last
                    // list.
                    response.body()?.data?.let { newFriendRequests.postValue(it) }
                }

                // Failures are dropped, and the previous value stays.
                override fun onFailure(call: Call<ResponseWrapper<NewFriendRequestList>>, t: Throwable) {}
            })
    }
}
