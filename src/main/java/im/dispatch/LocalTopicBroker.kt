/*
 * In-process broker that keeps subscribers in a concurrent queue, so subscribing can happen while
 * a delivery iterates. consume hands each record to a background cached thread pool, which
 * delivers it to every consumer whose topic matches exactly. RecordSubscriber registrations stay
 * in the queue until unsubscribed, while a RecordDispatcher is removed after its first record.
 */
package im.dispatch

import app.message.Record
import app.pubsub.RecordConsumer
import app.pubsub.RecordDispatcher
import app.pubsub.RecordSubscriber
import app.pubsub.TopicRecordConsumer
import logging.AppLogger
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executors

class LocalTopicBroker : TopicBroker() {
    private val tag = LocalTopicBroker::class.java.simpleName

    private val consumers: MutableCollection<TopicRecordConsumer> = ConcurrentLinkedQueue()
    private val executor = Executors.newCachedThreadPool()

    /**
     * Collects matches first so that removing a dispatcher does not disturb the scan; a record on
     * a topic with no consumers is dropped.
     */
    private fun notifyConsumers(topic: String, record: Record) {
        val matched: MutableList<TopicRecordConsumer> = mutableListOf()
        for (consumer in consumers) {
            if (topic == consumer.topic) {
                matched.add(consumer)
            }
        }
        for (consumer in matched) {
            if (consumer is RecordDispatcher) {
                if (!consumers.remove(consumer)) continue
            }
            consumer.onRecord(record)
        }
    }

    override fun consume(topic: String, record: Record) {
        AppLogger.get().i(tag, "consume :: topic = $topic, record = $record")
        // Returns at once; separate consume calls run as separate pool tasks, so their delivery
        // order is not fixed.
        executor.execute { notifyConsumers(topic, record) }
    }

    companion object{

    }

    override fun subscribe(topic: String, channel: TaskExecutor, consumable: RecordConsumer): TopicRecordConsumer {
        val subscriber: TopicRecordConsumer = RecordSubscriber.FACTORY.create(topic,channel,consumable)
        consumers.add(subscriber)
        return subscriber
    }

    fun unsubscribe(consumer: TopicRecordConsumer) {
        consumers.remove(consumer)
    }

    override fun subscribeDispatch(topic: String, channel: TaskExecutor, consumable: RecordConsumer): TopicRecordConsumer {
        val dispatcher = RecordDispatcher()
        dispatcher.topic = topic
        dispatcher.setChannel(channel)
        dispatcher.setConsumer(consumable)
        consumers.add(dispatcher)
        return dispatcher
    }
}
