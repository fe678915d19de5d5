/*
 * A one-shot subscription: the broker removes it after it has delivered one record.
 */
package app.pubsub

class RecordDispatcher : TopicRecordConsumer()
