/*
 * Forwards tracked events to the recommend backend. Events whose properties contain the text
 * "topic" get an ext_map entry when their name is a key in recommendKeyMap. They are then posted
 * as JSON to AlsService.config.baseUrl through RecommendApi. The request runs asynchronously and
 * its outcome is only logged, so a failure is neither retried nor reported to the caller.
 */
package recommend.sensors

import als.AlsLog
import als.AlsService
import android.content.Context
import app.network3.NetworkManager
import event.EventBuilder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import recommend.api.RecommendApi
import request.async

class RecommendEventUploader : SensorsEventTracker {

    private val tag: String = RecommendEventUploader::class.java.simpleName

    override fun initialize(context: Context?): Boolean = true

    override fun onEvent(eventBuilder: EventBuilder?) {
        // The builder must be non-null, because the !! throws on null.
        postToRecommend(eventBuilder!!)
    }

    private fun postToRecommend(eventBuilder: EventBuilder) {
        val recommendContext = eventBuilder.properties.toString()
        // This is a substring test on the whole serialized JSON, so "topic" in any key or value
        // passes. For example, {"page":"topic_list"} is sent.
        if (!recommendContext.contains("topic")) {
            return
        }

        val eventName = AlsService.config.recommendKeyMap.keys
        if (eventName.contains(eventBuilder.name)) {
            // ext_map goes into the same properties object that is serialized below. It is sent
            // with the request and also stays on the caller's builder.
            eventBuilder.properties.put("ext_map", AlsService.config.recommendKeyMap[eventBuilder.name])
        }

        val requestBody = RequestBody.create("application/json".toMediaType(), eventBuilder.properties.toString())
        val endpoint = AlsService.config.baseUrl
        // A new service is created for every posted event against the configured base URL.
        val networkService = NetworkManager.createService(endpoint, null, RecommendApi::class.java)

        async(networkService.postEvent(requestBody)) {
            onFailure { _, throwable ->
                AlsLog.logger()
                    .e(
                        tag,
                        throwable,
                        "postSensorsToRecommendEvent failed",
                    )
            }

            onResponse { call, response ->
                AlsLog.logger()
                    .i(
                        tag,
                        "postSensorsToRecommendEvent :: response = ${response.body()}",
                    )
            }
        }
    }
}
