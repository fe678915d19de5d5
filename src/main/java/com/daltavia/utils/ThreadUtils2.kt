/*
 * Runs work on one shared ScheduledThreadPoolExecutor, either immediately (execute3, executeWork)
 * or after a delay in milliseconds (schedule, scheduleWork). It also runs work on the main
 * thread, directly when already there and through a Handler otherwise. After a task's runnable
 * returns, an optional OnCompleteListener is posted to the main thread. executeWork and
 * scheduleWork wrap invoke() in a Runnable and take the same paths.
 */
package com.daltavia.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadFactory
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Shared background thread pool and main-thread helpers.
 */
class ThreadUtils2 {
    interface OnCompleteListener {
        fun onComplete()
    }

    companion object {
        private val TAG = ThreadUtils2::class.java.simpleName
        /**
         * Names threads yd-TU#1, yd-TU#2 and so on in creation order; the AtomicInteger keeps the
         * numbers unique across threads.
         */
        private val threadFactory = object : ThreadFactory {
            private val counter = AtomicInteger(1)
            override fun newThread(r: Runnable): Thread {
                return Thread(r, "yd-TU#${counter.getAndIncrement()}")
            }
        }
        /**
         * The pool has 30 core threads and an unbounded queue. allowCoreThreadTimeOut(true) needs
         * a keep-alive above zero, which the preceding call sets to 60 s. With both set, idle
         * threads end and the pool can shrink to none between bursts.
         */
        private val executor = ScheduledThreadPoolExecutor(30, threadFactory).apply {
            setKeepAliveTime(60, TimeUnit.SECONDS)
            allowCoreThreadTimeOut(true)
        }
        private val uiHandler = Handler(Looper.getMainLooper())

        @JvmStatic
        fun runOnUiThread(runnable: Runnable) = runOnMainThread(runnable)

        @JvmStatic
        fun runOnMainThread(runnable: Runnable) {
            // On the main thread the runnable finishes before this returns; from any other thread
            // it is only queued.
            if (isMainThread()) {
                runnable.run()
            } else {
                getHandler()?.post(runnable)
            }
        }

        private fun invokeWork(work: () -> Unit) {
            work.invoke()
        }

        fun executeWork(work: () -> Unit) {
            execute3(Runnable { invokeWork(work) })
        }

        private fun invokeDelayedWork(work: () -> Unit) {
            work.invoke()
        }

        @JvmStatic
        fun scheduleWork(time: Long, work: () -> Unit) {
            schedule(time, Runnable { invokeDelayedWork(work) })
        }

        /**
         * The delay is in milliseconds, so 500 runs the runnable no earlier than 0.5 s after the
         * call.
         */
        fun schedule(delay: Long, runnable: Runnable, listener: OnCompleteListener? = null) {
            LogUtils2.d(TAG, " execute ::  start ")
            executor.schedule(Runnable {
                runAndNotifyScheduled(runnable, listener)
            }, delay, TimeUnit.MILLISECONDS)
        }

        /** execute3 under the name the music dialog's scan calls. */
        @JvmStatic
        fun execute(runnable: Runnable, listener: OnCompleteListener?) = execute3(runnable, listener)

        @JvmStatic
        fun execute3(runnable: Runnable, listener: OnCompleteListener? = null) {
            LogUtils2.d(TAG, " execute ::  start ")
            executor.execute {
                runAndNotify(runnable, listener)
            }
        }

        private var cachedMainHandler: Handler? = null
        private val lock = Any()
        /**
         * Creates one main-looper Handler lazily under a lock, so concurrent first calls share a
         * single instance.
         */
        fun getHandler(): Handler? {
            return synchronized(lock) {
                if (cachedMainHandler == null) {
                    cachedMainHandler = Handler(Looper.getMainLooper())
                }
                cachedMainHandler
            }
        }

        fun isMainThread(): Boolean {
            return Looper.myLooper() == Looper.getMainLooper()
        }

        private fun invokeRender(work: () -> Unit) {
            work.invoke()
        }

        fun renderOnMainThread(render: () -> Unit) {
            runOnMainThread(Runnable { invokeRender(render) })
        }

        private fun runAndNotify(runnable: Runnable, listener: OnCompleteListener?) {
            runnable.run()
            // The listener is posted to the main thread only after run() returns, so if the
            // runnable throws, the listener is never called.
            run action2@{
                val completeListener = listener ?: return@action2
                uiHandler.post { notifyComplete(completeListener) }
            }
        }

        private fun notifyComplete(listener: OnCompleteListener) {
            LogUtils2.d(TAG, " execute ::  end ")
            listener.onComplete()
        }

        private fun runAndNotifyScheduled(runnable: Runnable, listener: OnCompleteListener?) {
            runnable.run()
            run action2@{
                val completeListener = listener ?: return@action2
                uiHandler.post { notifyCompleteScheduled(completeListener) }
            }
        }

        private fun notifyCompleteScheduled(listener: OnCompleteListener) {
            LogUtils2.d(TAG, " execute ::  end ")
            listener.onComplete()
        }
    }
}
