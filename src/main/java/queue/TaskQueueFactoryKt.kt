/*
 * Builds throttled task queues; each started queue runs its consumer loop on the shared pool
 * below.
 */
package queue

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * A cached pool creates threads as needed and reuses idle ones.
 */
val executor: ExecutorService = Executors.newCachedThreadPool()

fun createQueue(limit: Int, scheduler: Scheduler, frequency: QueueFrequency): TaskQueue {
    return ThrottledTaskQueue(
            limit = limit,
            scheduler = scheduler,
            frequency = frequency
    )
}
