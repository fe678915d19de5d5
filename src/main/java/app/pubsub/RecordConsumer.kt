/*
 * Receives the records of a topic it subscribed to.
 */
package app.pubsub

import app.message.Record

interface RecordConsumer {
    fun onRecord(record: Record)
}
