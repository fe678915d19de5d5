/*
 * Exercises LocalTopicBroker's two kinds of subscription. subscribe keeps a consumer for every
 * record on a topic, and subscribeDispatch is expected to hand its consumer a single record. The
 * first test reads the private consumers field through reflection to order its two records. The
 * second test blocks inside a DIRECT subscriber while two records are published.
 */
package im.dispatch

import app.message.Record
import app.pubsub.RecordConsumer
import app.pubsub.RecordDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LocalTopicBrokerTest {
    @Test
    fun subscribersGetEveryRecordAndDispatchersOnlyTheFirst() {
        val broker = LocalTopicBroker()
        // Synchronized lists, because POOLED delivery adds from other threads.
        val lasting = Collections.synchronizedList(mutableListOf<Boolean>())
        val once = Collections.synchronizedList(mutableListOf<Boolean>())
        // Three deliveries are expected: two to the lasting subscriber and one to the dispatcher.
        val latch = CountDownLatch(3)
        broker.subscribe("auth_complete", TaskExecutor.DIRECT, object : RecordConsumer {
            override fun onRecord(record: Record) { lasting.add(record.getBoolean("success", false)); latch.countDown() }
        })
        broker.subscribeDispatch("auth_complete", TaskExecutor.POOLED, object : RecordConsumer {
            override fun onRecord(record: Record) { once.add(record.getBoolean("success", false)); latch.countDown() }
        })
        // A consumer on another topic must never fire.
        broker.subscribe("other", TaskExecutor.DIRECT, object : RecordConsumer {
            override fun onRecord(record: Record) { throw AssertionError("wrong topic") }
        })
        broker.consume("auth_complete", Record(mapOf("success" to true)))
        // The first record is delivered on the broker's pool, which then drops the dispatcher: send
        // the second one only after that.
        val consumers = LocalTopicBroker::class.java.getDeclaredField("consumers").apply { isAccessible = true }.get(broker) as Collection<*>
        val deadline = System.currentTimeMillis() + 10_000
        while (consumers.any { it is RecordDispatcher } && System.currentTimeMillis() < deadline) Thread.sleep(10)
        // Record() has no success key, so getBoolean falls back to false, which is the second
        // value the lasting subscriber should see.
        broker.consume("auth_complete", Record())
        assertTrue(latch.await(10, TimeUnit.SECONDS))
        Thread.sleep(200) // a second delivery to the dispatcher would show here
        // Compared as a set, so the order of the two deliveries does not matter.
        assertEquals(setOf(true, false), lasting.toSet())
        assertEquals(listOf(true), once)
    }

    @Test
    fun aDispatcherGetsOneOfTwoRecordsPublishedTogether() {
        val broker = LocalTopicBroker()
        // The first subscriber holds each delivery until both records have been matched.
        val bothMatched = CountDownLatch(2)
        broker.subscribe("auth_complete", TaskExecutor.DIRECT, object : RecordConsumer {
            override fun onRecord(record: Record) { bothMatched.countDown(); bothMatched.await(5, TimeUnit.SECONDS) }
        })
        val once = Collections.synchronizedList(mutableListOf<Record>())
        broker.subscribeDispatch("auth_complete", TaskExecutor.DIRECT, object : RecordConsumer {
            override fun onRecord(record: Record) { once.add(record) }
        })
        broker.consume("auth_complete", Record())
        broker.consume("auth_complete", Record())
        assertTrue(bothMatched.await(10, TimeUnit.SECONDS))
        // Leaves time for a late second delivery to the dispatcher to show up before counting.
        Thread.sleep(300)
        // Only one of the two records reaches the dispatcher.
        assertEquals(1, once.size)
    }
}
