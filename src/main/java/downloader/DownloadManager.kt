/*
 * The app's file downloader: queues DownloadRequests by priority, fetches each over OkHttp on a
 * small worker pool into a temporary file that is renamed to the target when complete, reports each
 * step to the task's listener (one call at a time per listener: a batch's tasks run on several
 * workers and share one listener), and cancels a task by id (pause).
 */
package downloader

import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

class DownloadManager private constructor() {

    private val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()
    private val ids = AtomicInteger(0)
    private val order = AtomicLong(0)
    private val tasks = ConcurrentHashMap<Int, DownloadTask>()
    /** Target paths being downloaded now, so the same file is not fetched twice at once. */
    private val activePaths = ConcurrentHashMap.newKeySet<String>()

    private inner class Job(val task: DownloadTask, val listener: BaseDownloadListener) : Runnable, Comparable<Job> {
        val seq = order.incrementAndGet()
        override fun run() = execute(task, listener)
        override fun compareTo(other: Job): Int {
            val byPriority = other.task.request.priority.weight - task.request.priority.weight
            return if (byPriority != 0) byPriority else seq.compareTo(other.seq)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private val executor = ThreadPoolExecutor(
        THREADS, THREADS, 30, TimeUnit.SECONDS,
        PriorityBlockingQueue<Runnable>() as java.util.concurrent.BlockingQueue<Runnable>
    ) { r -> Thread(r, "DownloadManager").apply { isDaemon = true } }.apply { allowCoreThreadTimeOut(true) }

    /** Queues one download; returns its task id. */
    fun download(request: DownloadRequest, listener: BaseDownloadListener): Int {
        val task = DownloadTask(ids.incrementAndGet(), request)
        tasks[task.id] = task
        executor.execute(Job(task, listener))
        return task.id
    }

    /** Queues every request with the same listener; returns their task ids in order. */
    fun downloadList(requests: List<DownloadRequest>, listener: BaseDownloadListener): List<Int> =
        requests.map { download(it, listener) }

    /** Cancels the task: a queued one is dropped when its turn comes, a running one stops at the next block. */
    fun pause(taskId: Int) {
        tasks[taskId]?.canceled = true
    }

    private fun execute(task: DownloadTask, listener: BaseDownloadListener) {
        val target = task.file
        try {
            if (task.canceled) {
                synchronized(listener) { listener.canceled(task) }
                return
            }
            if (!activePaths.add(target.absolutePath)) {
                synchronized(listener) { listener.warn(task) }
                return
            }
            try {
                fetch(task, target, listener)
            } finally {
                activePaths.remove(target.absolutePath)
            }
        } finally {
            tasks.remove(task.id)
        }
    }

    private fun fetch(task: DownloadTask, target: File, listener: BaseDownloadListener) {
        synchronized(listener) { listener.started(task) }
        val temp = File(target.parentFile, target.name + ".tmp")
        try {
            target.parentFile?.mkdirs()
            client.newCall(Request.Builder().url(task.url).build()).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code} for ${task.url}")
                val body = response.body ?: throw IOException("empty body for ${task.url}")
                val total = body.contentLength()
                synchronized(listener) { listener.connected(task, 1, 0L, total) }
                var soFar = 0L
                body.byteStream().use { input ->
                    temp.outputStream().use { output ->
                        val buffer = ByteArray(BUFFER)
                        while (true) {
                            if (task.canceled) {
                                output.close()
                                temp.delete()
                                synchronized(listener) { listener.canceled(task) }
                                return
                            }
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            soFar += read
                            synchronized(listener) { listener.progress(task, soFar, total) }
                        }
                    }
                }
            }
            if (target.exists()) target.delete()
            if (!temp.renameTo(target)) throw IOException("cannot move download to $target")
            synchronized(listener) { listener.completed(task) }
        } catch (e: Exception) {
            temp.delete()
            task.errorMsg = if (e.message?.contains("ENOSPC") == true) "NO_STORAGE_MEMORY" else e.message
            synchronized(listener) { listener.error(task, e) }
        }
    }

    companion object {
        private const val THREADS = 3
        private const val BUFFER = 8 * 1024

        @JvmStatic
        val instance: DownloadManager by lazy { DownloadManager() }
    }
}
