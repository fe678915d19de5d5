/*
 * Jobs to run the next time the main screen resumes; each runs once.
 */
package task

object ResumeTask {
    private val pending = ArrayList<Runnable>()

    fun add(job: Runnable) {
        synchronized(pending) { pending.add(job) }
    }

    fun execute() {
        val jobs = synchronized(pending) { ArrayList(pending).also { pending.clear() } }
        jobs.forEach { it.run() }
    }
}
