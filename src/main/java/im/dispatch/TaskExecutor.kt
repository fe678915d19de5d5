/*
 * Decides where a Runnable runs. DIRECT runs it on the calling thread before returning, and POOLED
 * hands it to a cached thread pool. Both are shared single instances exposed to Java as static
 * fields.
 */
package im.dispatch

import java.util.concurrent.Executors

abstract class TaskExecutor {
    abstract fun execute(runnable: Runnable)

    class DirectExecutor : TaskExecutor() {
        override fun execute(runnable: Runnable) {
            runnable.run()
        }
    }

    class PooledExecutor : TaskExecutor() {
        private val executor = Executors.newCachedThreadPool()

        override fun execute(runnable: Runnable) {
            executor.execute(runnable)
        }
    }

    companion object {
        @JvmField
        val DIRECT =  DirectExecutor()
        @JvmField
        val POOLED = PooledExecutor()
    }
}
