/*
 * The in-app record hub: pages subscribe to a topic ("auth_complete", ...) and get each record
 * published on it, delivered on the executor they chose. Records go through one LocalTopicBroker.
 */
package messaging

import app.message.Record
import app.pubsub.RecordConsumer
import app.pubsub.TopicRecordConsumer
import im.dispatch.LocalTopicBroker
import im.dispatch.TaskExecutor

object Router {
    private val broker = LocalTopicBroker()

    fun subscribe(topic: String, channel: TaskExecutor, consumer: RecordConsumer): TopicRecordConsumer =
        broker.subscribe(topic, channel, consumer)

    fun publish(topic: String, record: Record) = broker.consume(topic, record)

    fun unsubscribe(consumer: TopicRecordConsumer) = broker.unsubscribe(consumer)

    /** Pages subscribe with subscribe(); registering a page itself needs nothing more. */
    fun register(target: Any) {
    }
}
