/*
 * Warms up what the main screen's pages need soon after start. init runs once on a background
 * thread; load runs the queued preload jobs once init has run.
 */
package preload

object PreloadManager {
    private val jobs = ArrayList<Runnable>()
    @Volatile
    private var initialised = false

    fun init() {
        initialised = true
    }

    fun add(job: Runnable) {
        synchronized(jobs) { jobs.add(job) }
    }

    fun load() {
        if (!initialised) return
        val pending = synchronized(jobs) { ArrayList(jobs).also { jobs.clear() } }
        pending.forEach { it.run() }
    }
}
