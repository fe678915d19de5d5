package im.dispatch

import app.message.Record
import app.pubsub.RecordConsumer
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
        val lasting = Collections.synchronizedList(mutableListOf<Boolean>())
        val once = Collections.synchronizedList(mutableListOf<Boolean>())
        val latch = CountDownLatch(3)
        broker.subscribe("auth_complete", TaskExecutor.DIRECT, object : RecordConsumer {
            override fun onRecord(record: Record) { lasting.add(record.getBoolean("success", false)); latch.countDown() }
        })
        broker.subscribeDispatch("auth_complete", TaskExecutor.POOLED, object : RecordConsumer {
            override fun onRecord(record: Record) { once.add(record.getBoolean("success", false)); latch.countDown() }
        })
        broker.subscribe("other", TaskExecutor.DIRECT, object : RecordConsumer {
            override fun onRecord(record: Record) { throw AssertionError("wrong topic") }
        })
        broker.consume("auth_complete", Record(mapOf("success" to true)))
        Thread.sleep(200)
        broker.consume("auth_complete", Record())
        assertTrue(latch.await(5, TimeUnit.SECONDS))
        Thread.sleep(200)
        assertEquals(setOf(true, false), lasting.toSet())
        assertEquals(listOf(true), once)
    }
}
