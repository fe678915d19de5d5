/*
 * A lasting subscription: it receives every record of its topic until it is removed.
 */
package app.pubsub

import im.dispatch.TaskExecutor

class RecordSubscriber : TopicRecordConsumer() {

    object Factory {
        fun create(topic: String, channel: TaskExecutor, consumer: RecordConsumer): TopicRecordConsumer =
            RecordSubscriber().apply {
                this.topic = topic
                setChannel(channel)
                setConsumer(consumer)
            }
    }

    companion object {
        @JvmField
        val FACTORY = Factory
    }
}
