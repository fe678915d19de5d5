/*
 * Runs posted tasks one at a time on a single loop submitted to the shared executor, and paces
 * them with a QueueFrequency. post accepts tasks only after start. When the bounded queue is full,
 * post blocks. The loop blocks on take, runs each task either inline or on the main thread, and
 * then waits for the next window. destroy stops the loop, drops pending tasks and enqueues one
 * last task so that a loop blocked in take wakes up.
 */
package queue

import logging.Logging
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class ThrottledTaskQueue(
        limit: Int =50,
        private val scheduler: Scheduler = Scheduler.DEFAULT,
        private val frequency: QueueFrequency = QueueFrequency.ZERO
) : TaskQueue {

    private var future: Future<*>? = null
    @Volatile
    private var started: Boolean = false
    @Volatile
    private var destroyed: Boolean = false
    private val TA = ThrottledTaskQueue::class.java.simpleName
    /**
     * LinkedBlockingQueue throws IllegalArgumentException for a capacity of zero or less.
     */
    private val queue = LinkedBlockingQueue<Runnable>(limit)


    override fun start() {
        if (destroyed) {
            Logging.getLogger().i(TA, "Queue already destroyed")
            return
        }
        if (started) {
            Logging.getLogger().i(TA, "Queue already started")
            return
        }
        Logging.getLogger().i(TA, "Queue start")
        started = true
        // Clears the previous window, so the first task after start does not wait.
        frequency.reset()
        future = executor.submit {
            runLoop()
        }
    }

    private fun runLoop() {
        try {
            // started is volatile, so when destroy runs on another thread the loop ends after its
            // current task.
            while (started) {
                queue.take()?.let {
                    executeTask(it)
                    Logging.getLogger().i(TA, "Queue count")
                    frequency.waitForWindow()
                }
            }
        } finally {
            Logging.getLogger().e(TA, "Queue exception")
            // However the loop ends, including a throwing task or an interrupt, the queue is
            // marked destroyed, and start then refuses to run it again.
            destroy()
        }
    }

    private fun logQueueExit() {
        Logging.getLogger().i(TA, "Queue exit")
    }

    override fun post(runnable: Runnable?) {
        when {
            destroyed -> {
                Logging.getLogger().i(TA, "Queue already destroyed, won't accept any task")
            }
            !started -> {
                Logging.getLogger().w(TA, "Queue not start or has been stooped")
            }
            else -> runnable?.let(queue::put)
        }
    }

    fun destroy() {
        if (!destroyed) {
            destroyed = true
            Logging.getLogger().i(TA, "Queue destroying")
            started = false
            queue.clear()
            // A loop blocked in take receives this task, runs it, sees that started is false and
            // exits.
            queue.put {
                logQueueExit()
            }
            // Passing false means a task that is already running is not interrupted.
            future?.cancel(false)
            Logging.getLogger().i(TA, "Queue destroyed")
        } else {
            Logging.getLogger().i(TA, "Queue already been destroyed")
        }
    }


    private fun executeTask(task: Runnable) {
        Logging.getLogger().i(TA, "executeInternal()");
        when (scheduler) {
            Scheduler.DEFAULT -> {
                task.run();
            }
            Scheduler.UI -> {
                // The task counts down a latch when it finishes, and the loop waits on that latch
                // before moving on.
                val done = CountDownLatch(1)
                runOnMainThread(0, {
                    try {
                        task.run()
                    } finally {
                        done.countDown()
                    }
                })
                // Wait up to 4 seconds for the main thread to finish the task
                done.await(4, TimeUnit.SECONDS)
            }
        }
    }
}
