/*
 * Fetches cupid topics for an online status and passes the parsed response, which may be null, to
 * the callback.
 */
package gift.guest

import app.api.ApiService
import app.network3.NetworkManager
import com.daltavia.ui.live.video.bean.CupidTopic
import request.requestBegin
import thread.runOnMainThread

object CupidTopicRequests {

    fun fetchCupidTopic(online_status: Int, action: (data: CupidTopic?) -> Unit) {
        // When getCupidTopics returns no call, no request is made and action is never called.
        NetworkManager.createService(ApiService::class.java)
            .getCupidTopics(online_status)?.apply {
                requestBegin<CupidTopic> {
                    onSuccess = { call, response ->
                        // The callers draw dialogs with the answer: hand it on on the main thread.
                        runOnMainThread { action.invoke(response) }
                    }

                    onError = { call, t ->

                    }

                    onApiError = { call, response ->

                    }
                }
            }
    }
}
