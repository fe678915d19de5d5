/*
 * Asks the server for the friend relationships of a batch of ids and reports only the first entry
 * through the callback.
 */
package gift.guest

import app.api.ApiService
import app.network3.NetworkManager
import com.daltavia.ui.me.bean.FriendRelationIdsBean
import com.daltavia.ui.me.bean.FriendRelationshipBean
import java.util.ArrayList
import request.requestBegin

class FriendRelationRequests {

    fun fetchFriendRelationship(
        friendRelationIdsBean: FriendRelationIdsBean,
        action: (data: FriendRelationshipBean?) -> Unit
    ) {
        NetworkManager.createService(ApiService::class.java)
            .checkBosomFriendsMulti(friendRelationIdsBean)?.apply {
                requestBegin<ArrayList<FriendRelationshipBean>> {
                    // Only the first element is passed on, and a null or empty list leaves action
                    // uncalled; network and API errors both pass null.
                    onSuccess = { call, response ->
                        response?.takeIf { it.isNotEmpty() }?.let { action.invoke(it[0]) }
                    }

                    onError = { call, t -> action.invoke(null) }

                    onApiError = { call, response -> action.invoke(null) }
                }
            }
    }
}
