/*
 * Chooses whether a queued task runs on the loop thread or on the main thread.
 */
package queue

enum class Scheduler {
    DEFAULT,
    UI,
}
