/*
 * Publish/subscribe contract: consume delivers a record to a topic's consumers, and both subscribe
 * methods register a consumer with a TaskExecutor and return its handle.
 */
package im.dispatch

import app.message.Record
import app.pubsub.RecordConsumer
import app.pubsub.TopicRecordConsumer

abstract class TopicBroker {


    abstract fun consume(topic: String, record: Record)

    abstract fun subscribe(topic: String, channel: TaskExecutor, consumable: RecordConsumer): TopicRecordConsumer?
    abstract fun subscribeDispatch(topic: String, channel: TaskExecutor, consumable: RecordConsumer): TopicRecordConsumer?
}
