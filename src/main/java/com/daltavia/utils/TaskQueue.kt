/*
 * First-in first-out queue that hands its items, one at a time and in order, to one consumer.
 * Items added while the consumer is running wait in the queue; size tells how many wait.
 */
package com.daltavia.utils

import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean

class TaskQueue<T>(private val consumer: QueueConsumer<T>) {

    interface QueueConsumer<T> {
        fun run(push: T?)
    }

    private val queue = ConcurrentLinkedQueue<T>()
    private val running = AtomicBoolean(false)

    fun add(item: T) {
        queue.add(item)
        drain()
    }

    fun size(): Int = queue.size

    private fun drain() {
        while (queue.isNotEmpty() && running.compareAndSet(false, true)) {
            try {
                while (true) {
                    val item = queue.poll() ?: break
                    consumer.run(item)
                }
            } finally {
                running.set(false)
            }
        }
    }
}
