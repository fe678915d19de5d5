/*
 * Contract for a task queue: start it, then post runnables to it.
 */
package queue

interface TaskQueue {
    fun start();
    fun post(runnable: Runnable?);
}
