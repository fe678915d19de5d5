/*
 * Carries an event type, category, content id, source and SKU origin. build fills most fields,
 * withContentId adds the id, and post publishes the instance on EventBus.
 */
package app.live.experience

import base.BaseHost
import bus.EventBus

class AnalyticsEvent : BaseHost() {

    var mType: String? = null
    var category = 0
    var contentId: String? = null
    var source = ""
    var skuActionFrom = ""

    fun post() {
        EventBus.post(this)
    }

    companion object {
        /** An action event of [type]; [extra] names where the paid action starts (its sku action_from). */
        fun action(type: String, extra: String = ""): AnalyticsEvent = build(type, skuActionFrom = extra)

        fun build(
            type: String,
            category: Int = 0,
            source: String = "",
            skuActionFrom: String = ""
        ): AnalyticsEvent {
            val event = AnalyticsEvent()
            event.mType = type
            event.category = category
            event.source = source
            event.skuActionFrom = skuActionFrom
            return event
        }
    }

    /**
     * Returns the same instance for chaining; contentId stays null unless this is called.
     */
    fun withContentId(contentId: String?): AnalyticsEvent {
        this.contentId = contentId
        return this
    }

    /** The id of the member or item the event is about, sent as its content id. */
    fun plugId(id: String?): AnalyticsEvent = withContentId(id)
}
