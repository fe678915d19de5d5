/*
 * Sends asynchronous requests for the follower list and the friend search through the appeal
 * service, and passes the response body to an optional callback.
 */
package app.chat.message

import app.api.ApiResultHandler.getAppealService
import com.daltavia.ui.me.bean.FollowMember
import com.daltavia.ui.me.bean.RequestMemberList
import request.enqueue

internal class FollowListRequests {

	/**
	 * The callback may be null, and then the result is dropped.
	 */
	fun requestBeFollowList(page: Int, action: ((response: RequestMemberList?) -> Unit)?) {
		getAppealService()
			.getFollowedsList(page)
			.enqueue {
				onSuccess { _, response ->
					if (response.isSuccessful) {
						val result = response.body()
						action?.invoke(result)
					} else {
						action?.invoke(null)
					}
				}

				// A transport error reaches the callback as null. A successful response with a
				// null body also passes null.
				onError { _, _ ->
					action?.invoke(null)
				}
			}
	}

	fun searchMyFriends2(
		page: Int,
		key: String,
		action: ((response: List<FollowMember>?) -> Unit)?
	) {
		getAppealService()
			.searchFriends(key, page, 2)
			.enqueue {
				onSuccess { _, response ->
					if (response.isSuccessful) {
						val result = response.body()
						action?.invoke(result)
					} else {
						action?.invoke(null)
					}
				}

				onError { _, _ ->
					action?.invoke(null)
				}
			}
	}
}
