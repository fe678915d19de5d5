package testsupport

import org.greenrobot.eventbus.EventBus

/**
 * EventBus's default bus outlives a test, and so does its main-thread poster: an event posted off the main thread
 * that a test leaves on the main looper is dropped at the test's end, and the poster, still waiting for it, hands
 * no later off-main-thread post to a main-thread subscriber. [reset] drops such a stale post, as the looper did.
 */
object MainPosterReset {
    fun reset() {
        val poster = EventBus::class.java.getDeclaredField("mainThreadPoster").apply { isAccessible = true }
            .get(EventBus.getDefault()) ?: return
        synchronized(poster) {
            val queue = poster.javaClass.getDeclaredField("queue").apply { isAccessible = true }.get(poster)
            val poll = queue.javaClass.getDeclaredMethod("poll").apply { isAccessible = true }
            while (poll.invoke(queue) != null) Unit
            poster.javaClass.getDeclaredField("handlerActive").apply { isAccessible = true }.setBoolean(poster, false)
        }
    }
}
