/*
 * Collects per-statement SQL timings and reports them in aggregate. addEvent launches one
 * coroutine per event, and that coroutine sends the event into a channel. A single consumer
 * coroutine starts when the object is first used. It logs each event and reports a summary once
 * 200 events have built up.
 */
package app.dbmonitor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import messaging.LoggerHolder
import tracker.ActionTracker

/**
 * 收集 SQL 耗时事件，每满 BATCH_SIZE 条汇总上报一次
 */
object ApmUtils {

    private val TAG = ApmUtils::class.java.simpleName
    /**
     * Default capacity makes this a rendezvous channel, so each send waits for the consumer; that
     * is why addEvent launches a coroutine for every event.
     */
    val pendingEvents = Channel<Event>()
    private const val BATCH_SIZE = 200
    private var lastFlushTime = 0L

    data class Event(val duration: String, val sql: String, val type: String)

    fun addEvent(duration: String, sql: String, type: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                pendingEvents.send(Event(duration, sql, type))
            } catch (e: Exception) {
            }
        }
    }

    init {
        GlobalScope.launch(Dispatchers.IO) {
            val batch = mutableListOf<Event>()
            try {
                for (event in pendingEvents) {
                    LoggerHolder.get().d(TAG, "execSQL :: costTime = ${event.duration} ms type = ${event.type} sql = ${event.sql}")
                    if (lastFlushTime == 0L) {
                        lastFlushTime = System.currentTimeMillis()
                    }
                    batch.add(event)
                    if (batch.size >= BATCH_SIZE) {
                        // With 200 events, 150 select and 50 insert, typeCount is {select=150,
                        // insert=50}, and those keys are put beside the summed db_duration.
                        val dbDuration = batch.sumOf { it.duration.toLong() }
                        val typeCount = batch.groupBy { it.type }.mapValues { it.value.size }
                        // Measures time since the first event, or since the previous flush, to set
                        // against the summed database time.
                        val appDuration = System.currentTimeMillis() - lastFlushTime
                        lastFlushTime = System.currentTimeMillis()
                        ActionTracker.get().trackApmMonitor("message", "db_query", batch.size.toString()) {
                            put("db_duration", dbDuration.toString())
                            put("app_duration", appDuration.toString())
                            putAll(typeCount.mapValues { it.value.toString() })
                        }
                        batch.clear()
                    }
                }
            } catch (e: Exception) {
            }
        }
    }
}
