/*
 * Analytics event: the topic (page or room topic) the member is looking at now.
 */
package event

data class SelectTopicEvent(val topic: String?) : analytics.EventBuilder("select_topic") {
    init {
        put("topic", topic)
    }
}
