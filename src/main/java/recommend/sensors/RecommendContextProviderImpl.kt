/*
 * Builds the recommend context for an event. It puts an isTest flag on the EventBuilder, 1 or 0
 * taken from AlsService.config, and returns the builder's properties JSON as a string. A null
 * builder, missing properties or a builder that JsonUtils cannot serialize all yield null.
 * initialize only logs the configured URL and encryption type and always returns true. onEvent
 * does nothing.
 */
package recommend.sensors

import als.AlsLog
import als.AlsService
import android.content.Context
import event.EventBuilder
import json.JsonUtils
import org.json.JSONObject

class RecommendContextProviderImpl : RecommendContextProvider {

    private val tag = RecommendContextProviderImpl::class.java.simpleName

    override fun initialize(context: Context?): Boolean {
        AlsLog.logger()
            .i(
                tag,
                "initialize :: url = ${AlsService.config.url}" +
                    " encrypt type = ${AlsService.config.encryptType}"
            )
        return true
    }

    override fun getRecommendContext(eventBuilder: EventBuilder?): String? {
        AlsLog.logger().i(tag, "getRecommendContext :: event = $eventBuilder")
        eventBuilder ?: return null
        eventBuilder.put("isTest", getTestFlag())

        val properties: JSONObject = eventBuilder.getProperties() ?: return null
        eventBuilder.put("isTest", getTestFlag())

        // This is only a serializability check. Its JSON is discarded, and the returned string
        // comes from properties instead.
        if (JsonUtils.toJson(eventBuilder) == null) {
            return null
        }

        val recommendContext = properties.toString()
        AlsLog.logger().i(tag, "getRecommendContext :: recommend context = $recommendContext")
        return recommendContext
    }

    override fun onEvent(eventBuilder: EventBuilder?) = Unit

    private fun getTestFlag(): Int {
        return if (AlsService.config.isTest) 1 else 0
    }
}
