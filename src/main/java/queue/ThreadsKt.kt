@file:JvmName("ThreadsKt")
/*
 * Helpers that send work to a background pool or to the main looper. The main-thread helpers run
 * the work inline only when the caller is already on the main thread and the delay is zero. In
 * every other case they post through the shared handler.
 */
package queue

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Every pooled thread gets the same name.
 */
private val threadPool: ExecutorService = Executors.newCachedThreadPool { runnable ->
    Thread(runnable).apply {
        name = "MlThreadPool"
    }
}

/**
 * Bound to the main looper, so work posted here always runs on the main thread.
 */
val mainHandler = Handler(Looper.getMainLooper())

fun runOnBackground(init: () -> Unit) {
    threadPool.execute { init() }
}

fun submitBackground(runnable: Runnable) {
    // submit returns a Future that is discarded here, so an exception from the runnable stays in
    // that Future and does not reach the thread.
    threadPool.submit(runnable)
}


// Runs immediately when already on the main thread without delay, otherwise posts to the main handler
fun runOnMainThread(delay: Long = 0, init: () -> Unit) {
    if (Thread.currentThread() == Looper.getMainLooper().thread && delay <= 0) {
        init()
    } else {
        mainHandler.postDelayed(init, delay)
    }
}


/**
 * Runnable form of runOnMainThread; here the delay has no default value.
 */
fun postToMainThread(delay: Long, runnable: Runnable) {
    if (Thread.currentThread() == Looper.getMainLooper().thread && delay <= 0) {
        runnable.run()
    } else {
        mainHandler.postDelayed(runnable, delay)
    }
}

/**
 * Runs init on the main thread after delay milliseconds (without one, on the main looper's next
 * turn, after the current work).
 */
fun runDelayed(delay: Long = 0, init: () -> Unit) {
    mainHandler.postDelayed(init, delay)
}
