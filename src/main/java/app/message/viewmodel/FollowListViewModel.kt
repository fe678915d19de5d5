/*
 * Turns FollowListRequests callbacks into LiveData: loading a followers page posts a
 * RequestMemberList, and a search posts the matching FollowMember list.
 */
package app.message.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltavia.ui.me.bean.FollowMember
import com.daltavia.ui.me.bean.RequestMemberList
import app.chat.message.FollowListRequests

class FollowListViewModel : ViewModel() {

    var requestMemberList = MutableLiveData<RequestMemberList>()
    var followMembers = MutableLiveData<List<FollowMember>>()

    private val followRepo = FollowListRequests()

    fun loadMemberList(page: Int) {
        followRepo.requestBeFollowList(page) {
            // postValue lets the callback run on any thread, but posts made in quick succession
            // may be merged.
            requestMemberList.postValue(it)
        }
    }

    fun searchMembers(page: Int, key: String) {
        followRepo.searchMyFriends2(page, key) {
            followMembers.postValue(it)
        }
    }
}
