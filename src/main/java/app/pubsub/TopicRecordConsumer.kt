/*
 * A subscription of the broker: the topic it listens on, the executor its consumer runs on and the
 * consumer itself. onRecord hands the record to the consumer through that executor.
 */
package app.pubsub

import app.message.Record
import im.dispatch.TaskExecutor

abstract class TopicRecordConsumer : RecordConsumer {
    var topic: String = ""
    private var executor: TaskExecutor = TaskExecutor.DIRECT
    private var target: RecordConsumer? = null

    fun setChannel(channel: TaskExecutor) {
        executor = channel
    }

    fun setConsumer(consumer: RecordConsumer) {
        target = consumer
    }

    override fun onRecord(record: Record) {
        val consumer = target ?: return
        executor.execute(Runnable { consumer.onRecord(record) })
    }
}
