/*
 * Downloads a game package ZIP through PRDownloader and then extracts it into the game's
 * directory, publishing each stage as a DownloadStatus in a per-task StateFlow. downloadGame
 * builds a task id from gameId and versionPath and returns the existing flow if that task is
 * already registered. Otherwise it launches a coroutine that checks space, starts the transfer
 * with downloadFile, waits in awaitDownloadComplete for a terminal state and then runs
 * extractGame. The PRDownloader listeners and DownloadProgressListener write into the same
 * MutableStateFlow that the launched coroutine reads. Three concurrent maps track running tasks by
 * task id, downloader id and game id, and the launched coroutine removes its entries when it ends.
 */
package com.telnolio.core.game.obvilio.download

import android.content.Context
import annotation.Inject
import com.downloader.OnCancelListener
import com.downloader.OnDownloadListener
import com.downloader.OnPauseListener
import com.downloader.OnProgressListener
import com.downloader.OnStartOrResumeListener
import com.downloader.PRDownloader
import com.downloader.PRDownloaderConfig
import com.downloader.Progress
import com.telnolio.core.game.obvilio.exceptions.ObvilioException
import com.telnolio.core.game.obvilio.models.DownloadStatus
import com.telnolio.core.game.obvilio.models.ObvilioGamePackage
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger
import com.telnolio.core.game.obvilio.storage.StorageManager

/**
 * 游戏下载管理器
 */
class DownloadManager(
    private val context: Context,
    private val isTestEnv: Boolean,
    private val storageManager: StorageManager,
    private val logger: Logger,
    private val coroutineScope: CoroutineScope
) {

    /**
     * Running tasks keyed by task id. downloadGame adds the entry after launch and the task's
     * coroutine removes it when it finishes, so a second call for the same package while it runs
     * reuses the entry's flow.
     */
    private val jobs = ConcurrentHashMap<String, DownloadJob>()
    /**
     * Maps a PRDownloader id back to its task id; the entry is filled once downloadFile returns
     * the id and cleared in the task's finally block.
     */
    private val taskIdsByDownloadId = ConcurrentHashMap<Int, String>()
    /**
     * Maps a game id to its current task id; when two versions of one game are in flight, only the
     * last registered task id is kept.
     */
    private val taskIdsByGameId = ConcurrentHashMap<String, String>()

    companion object {
    }

    /**
     * Runs the PRDownloader setup at construction, so its config exists before downloadGame calls
     * PRDownloader.download.
     */
    init {
        initializeDownloader()
    }

    /**
     * Bookkeeping for one task: its coroutine, its status flow and the PRDownloader id, which
     * stays null until the launched coroutine writes back the id returned by downloadFile.
     */
    @Inject
    data class DownloadJob(
        val taskId: String,
        val job: Job,
        val status: MutableStateFlow<DownloadStatus?>,
        var downloadId: Int? = null
    )

    /**
     * Suspends until statusFlow reaches DOWNLOAD_COMPLETED, FAILED or CANCELLED and resumes with
     * that status. Because collecting a StateFlow never ends on its own, it launches a separate
     * collector in coroutineScope and cancels it once a terminal state is seen. A StateFlow
     * replays its current value, so a terminal state set before collection starts is still seen.
     */
    private suspend fun awaitDownloadComplete(statusFlow: MutableStateFlow<DownloadStatus?>) = suspendCancellableCoroutine<DownloadStatus?> { continuation ->
        var job: Job? = null
        job = coroutineScope.launch {
            statusFlow.asStateFlow().collect {
                // A null status means the task has not published anything yet, so it is skipped.
                if (it == null) return@collect
                when (it.state) {
                    // Non-terminal download states keep the wait going.
                    DownloadStatus.State.PENDING -> {
                    }

                    DownloadStatus.State.CONNECTING -> {
                    }

                    DownloadStatus.State.DOWNLOADING -> {
                    }

                    DownloadStatus.State.PAUSED -> {
                    }

                    DownloadStatus.State.DOWNLOAD_COMPLETED,
                    DownloadStatus.State.FAILED,
                    DownloadStatus.State.CANCELLED -> {
                        // The collector cancels itself before resuming, so it stops collecting
                        // after this status.
                        job?.cancel()
                        continuation.resume(it)
                    }

                    // Extraction states are published only after this wait has returned, so they
                    // are ignored here.
                    DownloadStatus.State.EXTRACTING -> {}
                    DownloadStatus.State.EXTRACT_COMPLETED -> {}
                    DownloadStatus.State.EXTRACT_FAILED -> {}
                }
            }
        }
        /**
         * If the waiting caller is cancelled, the collector is stopped too and does not outlive
         * the wait.
         */
        continuation.invokeOnCancellation {
            job?.cancel()
        }
    }

    /**
     * 下载游戏
     */
    fun downloadGame(gamePackage: ObvilioGamePackage): StateFlow<DownloadStatus?> {
        // The task id ties every map entry and status to one gameId and versionPath pair, e.g.
        // gameId g1 and versionPath v2 give task_g1_v2.
        val taskId = buildTaskId(gamePackage)

        // 检查是否已经在下载
        jobs[taskId]?.let {
            // Requesting the same package again returns the running task's flow instead of
            // starting a second transfer.
            logger.info("DownloadManager", "Game ${gamePackage.gameId} is already downloading, returning existing flow")
            return it.status.asStateFlow()
        }

        // Starts as null so that collectors and awaitDownloadComplete can tell the task has not
        // begun.
        val status = MutableStateFlow<DownloadStatus?>(null)
        // The ZIP name carries the version, so different versions of one game download to
        // different files, e.g. g1-v2.zip.
        val fileName = "${gamePackage.gameId}-${gamePackage.versionPath}.zip"
        val zipFile = storageManager.getDownloadFile(fileName)
        // PRDownloader takes the directory and the file name separately; the app cache directory
        // is used when the download file has no parent.
        val dirPath = zipFile.parent ?: context.cacheDir.absolutePath

        // 检查是否为更新下载
        val isUpdateDownload = storageManager.isUpdateDownload(gamePackage)
        if (isUpdateDownload) {
            logger.info("DownloadManager", "Detected update download for game ${gamePackage.gameId} to version ${gamePackage.versionName} ")
        }

        // Template status: every later state is a copy of it, so taskId, file path, isUpdate and
        // startTime carry through all states.
        val downloadStatus = DownloadStatus(
            taskId = taskId,
            downloadUrl = gamePackage.downloadUrl,
            fileName = fileName,
            filePath = zipFile.absolutePath,
            state = DownloadStatus.State.PENDING,
            isUpdate = isUpdateDownload,
            startTime = System.currentTimeMillis()
        )

        // 创建下载任务
        val downloadJob = coroutineScope.launch {
            status.value = downloadStatus

            // 检查存储空间
            if (!storageManager.hasEnoughSpace()) {
                logger.error("DownloadManager", "Insufficient storage space for download")
                status.value = downloadStatus.copy(
                    state = DownloadStatus.State.FAILED,
                    exception = ObvilioException("Insufficient storage space")
                )
                // This early return happens before the try/finally below, so the map cleanup is
                // done here by hand.
                taskIdsByGameId.remove(gamePackage.gameId)
                jobs.remove(taskId)
                return@launch
            }

            try {
                status.value = downloadStatus.copy(state = DownloadStatus.State.CONNECTING)

                // 计算任务 ID
                computeTaskHash(gamePackage)

                // 下载文件
                val downloadId =
                    downloadFile(
                        gamePackage.downloadUrl,
                        dirPath,
                        zipFile.name,
                        status,
                        taskId
                    )
                // Indexed by downloader id; the finally block removes this entry again.
                taskIdsByDownloadId[downloadId] = taskId

                // downloadGame registers the DownloadJob after launch returns; the stored
                // downloadId is what the cancellation branch and the finally block read.
                val job = jobs[taskId] ?: throw IllegalStateException("Task $taskId not found")
                job.downloadId = downloadId


                // downloadFile returns as soon as the transfer starts, so the terminal state is
                // awaited separately through the listener updates.
                awaitDownloadComplete(status)

                // Not null here, because this coroutine set the status first and the listeners
                // only copy an existing value.
                val finalStatus = status.value!!
                logger.info("DownloadManager", "Download completed with state: ${finalStatus.state}")
                
                // FAILED and CANCELLED end the task here; the finally block still runs and clears
                // the maps.
                if(finalStatus.state != DownloadStatus.State.DOWNLOAD_COMPLETED) {
                    logger.warn("DownloadManager", "Download did not complete successfully, skipping extraction. State: ${finalStatus.state}")
                    finalStatus.exception?.let { ex ->
                        logger.error("DownloadManager", "Download failed with exception", ex)
                    }
                    return@launch
                }

                logger.info("DownloadManager", "Starting extraction process")

                // Checked again before extraction, because extraction needs a non-empty archive at
                // this path.
                if (!zipFile.exists() || zipFile.length().toInt() == 0) {
                    throw ObvilioException("ZIP file does not exist or has zero size: ${zipFile.absolutePath}")
                }

                // extractGame already publishes EXTRACT_FAILED and rethrows. This catch replaces
                // that status with one that carries the wrapped exception, and it keeps the error
                // out of the outer FAILED branch.
                try {
                    extractGame(
                        zipFile,
                        gamePackage,
                        { updatedStatus ->
                            logger.debug("DownloadManager", "Extraction progress: ${updatedStatus.progress}, state: ${updatedStatus.state}")
                            status.value = updatedStatus
                        },
                        finalStatus
                    )
                    logger.info("DownloadManager", "Extraction completed successfully")
                } catch (e: Exception) {
                    logger.error("DownloadManager", "Extraction failed", e)
                    status.value = finalStatus.copy(
                        state = DownloadStatus.State.EXTRACT_FAILED,
                        exception = ObvilioException("Extraction failed", e)
                    )
                }

            } catch (e: kotlinx.coroutines.CancellationException) {
                // A cancellation that arrives after the download finished leaves the status as it
                // is. Otherwise the PRDownloader transfer is cancelled as well and CANCELLED is
                // published.
                val currentStatus = status.value
                if (currentStatus != null && 
                    (currentStatus.state == DownloadStatus.State.EXTRACT_COMPLETED || 
                     currentStatus.state == DownloadStatus.State.DOWNLOAD_COMPLETED)) {
                    logger.info("DownloadManager", "Download already completed, ignoring cancellation")
                } else {
                    jobs[taskId]?.downloadId?.let { PRDownloader.cancel(it) }
                    status.value = status.value!!.copy(
                        state = DownloadStatus.State.CANCELLED,
                    )
                }
            } catch (e: Exception) {
                // Any other error becomes FAILED: an ObvilioException is kept as it is and
                // anything else is wrapped.
                logger.error("DownloadManager", "Download failed", e)
                status.value = status.value!!.copy(
                    state = DownloadStatus.State.FAILED,
                    exception = if (e is ObvilioException) e else ObvilioException(
                        "Download failed",
                        e
                    )
                )
            } finally {
                // Runs on every path through the try, so a finished, failed or cancelled task can
                // be started again under the same task id.
                jobs[taskId]?.downloadId?.let {
                    taskIdsByDownloadId.remove(it)
                }
                taskIdsByGameId.remove(gamePackage.gameId)
                jobs.remove(taskId)
            }
        }

        // Registered after launch; the launched coroutine reads this entry to store the downloader
        // id.
        jobs[taskId] = DownloadJob(
            taskId = taskId,
            job = downloadJob,
            status = status
        )
        taskIdsByGameId[gamePackage.gameId] = taskId

        return status.asStateFlow()
    }


    /**
     * 下载文件
     */
    private suspend fun downloadFile(
        url: String,
        dirPath: String,
        fileName: String,
        status: MutableStateFlow<DownloadStatus?>,
        taskId: String
    ): Int = suspendCancellableCoroutine { continuation ->
        var startTime = System.currentTimeMillis()
        // These values seed DownloadProgressListener, which keeps and updates its own copies of
        // them.
        var lastBytes = 0L

        // Starts the PRDownloader request. The listeners below report each state by copying the
        // current status into the flow, so they change nothing while the status is still null.
        val downloadId = PRDownloader.download(
            url,
            dirPath,
            fileName
        ).build()
            .setOnStartOrResumeListener(object : OnStartOrResumeListener {
                // A resume after a pause also comes back as DOWNLOADING.
                override fun onStartOrResume() {
                    logger.info("DownloadManager", "Download started: $url")
                    status.value = status.value?.copy(
                        state = DownloadStatus.State.DOWNLOADING
                    )
                }
            })
            .setOnPauseListener(object : OnPauseListener {
                // PAUSED is not terminal, so awaitDownloadComplete keeps waiting.
                override fun onPause() {
                    logger.debug("DownloadManager", "Download paused: $url")
                    status.value = status.value?.copy(
                        state = DownloadStatus.State.PAUSED
                    )
                }
            })
            .setOnCancelListener(object : OnCancelListener {
                // CANCELLED published here ends awaitDownloadComplete.
                override fun onCancel() {
                    logger.debug("DownloadManager", "Download cancelled: $url")
                    status.value = status.value?.copy(
                        state = DownloadStatus.State.CANCELLED
                    )
                }
            })
            .setOnProgressListener(DownloadProgressListener(status, startTime, lastBytes))
            .start(object : OnDownloadListener {
                override fun onDownloadComplete() {
                    logger.info("DownloadManager", "Download completed: $url")
                    val currentStatus = status.value ?: return
                    
                    val downloadedFile = File(dirPath, fileName)
                    // A transfer that reports completion but leaves no file or an empty file is
                    // published as FAILED instead of complete.
                    if (!downloadedFile.exists() || downloadedFile.length() == 0L) {
                        logger.error("DownloadManager", "Downloaded file does not exist or has zero size: ${downloadedFile.absolutePath}")
                        status.value = currentStatus.copy(
                            state = DownloadStatus.State.FAILED,
                            exception = ObvilioException("Downloaded file is invalid")
                        )
                        return
                    }
                    
                    // Both byte counts are set from the file length, so a successful download
                    // reads as fully downloaded.
                    status.value = currentStatus.copy(
                        state = DownloadStatus.State.DOWNLOAD_COMPLETED,
                        downloadedBytes = downloadedFile.length(),
                        totalBytes = downloadedFile.length()
                    )
                }

                override fun onError(error: com.downloader.Error?) {
                    // The reason shown is the connection exception's message, falling back to
                    // Unknown error when the error or its exception is null.
                    val ex = error?.connectionException?.message ?: "Unknown error"
                    logger.error(
                        "DownloadManager",
                        "Download error: $url, error: $ex",
                        error?.connectionException ?: Exception(ex)
                    )
                    status.value = status.value?.copy(
                        state = DownloadStatus.State.FAILED,
                        exception = ObvilioException(
                            message = "Download failed: $ex",
                            cause = error?.connectionException
                        )
                    )
                }
            })

        // The id is returned as soon as the request is started; completion is signalled through
        // the status flow, not through this return value.
        continuation.resume(downloadId)
        continuation.invokeOnCancellation {
            logger.debug("DownloadManager", "Download cancelled via continuation: $url")
            PRDownloader.cancel(downloadId)
        }
    }

    /**
     * 解压游戏包
     */
    private suspend fun extractGame(
        zipFile: File,
        gamePackage: ObvilioGamePackage,
        statusUpdater: (DownloadStatus) -> Unit,
        status: DownloadStatus
    ) {
        // Publishes EXTRACTING, then replaces the game directory with the archive contents,
        // reports progress through statusUpdater, prepares the directory, removes older versions
        // on an update and publishes EXTRACT_COMPLETED.
        try {
            statusUpdater.invoke(status.copy(state = DownloadStatus.State.EXTRACTING))

            val gameDir = storageManager.getGameDirectory(gamePackage)
            // An existing directory is deleted first, so files from a previous install do not stay
            // beside the new ones.
            if (gameDir.exists()) {
                logger.info("DownloadManager", "Deleting existing game directory: ${gameDir.absolutePath}")
                gameDir.deleteRecursively()
            }

            // 解压文件
            storageManager.extractZip(
                zipFile,
                gameDir
            ) { progress ->
                statusUpdater.invoke(status.copy(
                    state = DownloadStatus.State.EXTRACTING,
                    progress = progress
                ))
            }

            // 准备游戏目录
            storageManager.prepareGameDirectory(gamePackage)

            // 如果是更新下载，清理旧版本
            if (status.isUpdate) {
                // isUpdate was set from storageManager.isUpdateDownload when the task was created.
                logger.info("DownloadManager", "This was an update download. Cleaning up old versions.")
                val deletedCount = storageManager.deleteOldVersions(gamePackage)
                logger.info("DownloadManager", "Deleted $deletedCount old version(s) of game ${gamePackage.gameId}")
            }

            statusUpdater.invoke(status.copy(state = DownloadStatus.State.EXTRACT_COMPLETED))
            logger.info("DownloadManager", "Game extraction completed. Total download and install duration: ${status.downloadDurationText}")

            // 删除 ZIP 文件
            if (zipFile.exists()) {
                // The archive is removed only after a successful extraction; on failure it stays
                // on disk.
                zipFile.delete()
            }
        } catch (e: Exception) {
            logger.error("DownloadManager", "Extraction failed", e)
            statusUpdater.invoke(status.copy(
                state = DownloadStatus.State.EXTRACT_FAILED
            ))
            // Rethrown so that the caller's catch can publish its own EXTRACT_FAILED status with
            // the cause.
            throw e
        }
    }

    /**
     * 下载进度监听器
     */
    private class DownloadProgressListener(
        private val status: MutableStateFlow<DownloadStatus?>,
        private var startTime: Long,
        private var lastBytes: Long
    ) : OnProgressListener {
        /**
         * Starts at zero, so the first progress callback always passes the rate limit.
         */
        private var lastUpdateTime = 0L

        override fun onProgress(progress: Progress?) {
            if (progress == null) return

            val currentTime = System.currentTimeMillis()

            // 限制更新频率
            if (currentTime - lastUpdateTime < 100 && progress.currentBytes < progress.totalBytes) {
                // Updates closer than 100 ms apart are dropped unless the transfer has reached its
                // total, so the final byte count is not skipped.
                return
            }

            lastUpdateTime = currentTime

            val currentStatus = status.value ?: return

            // 每隔至少一秒重新计算一次下载速度
            val elapsedTime = currentTime - startTime
            // Speed is measured in bytes per second over the window since the last speed update,
            // e.g. 3,000,000 bytes in 1,500 ms gives 2,000,000 bytes/s. The window then restarts
            // at this callback.
            if (elapsedTime >= 1000) {
                val currentBytes = progress.currentBytes
                val bytesDownloaded = currentBytes - lastBytes
                val speed = if (elapsedTime > 0) (bytesDownloaded * 1000) / elapsedTime else 0L
                status.value = currentStatus.copy(
                    state = DownloadStatus.State.DOWNLOADING,
                    downloadedBytes = currentBytes,
                    totalBytes = progress.totalBytes,
                    speed = speed
                )
                lastBytes = progress.currentBytes
                startTime = currentTime
            } else {
                // Between speed updates, only the byte counts change; the earlier speed is kept by
                // the copy.
                status.value = currentStatus.copy(
                    state = DownloadStatus.State.DOWNLOADING,
                    downloadedBytes = progress.currentBytes,
                    totalBytes = progress.totalBytes
                )
            }
        }
    }

    /**
     * 计算任务 ID
     */
    private fun computeTaskHash(gamePackage: ObvilioGamePackage): Long {
        // The hash is taken from gameId and versionPath joined by an underscore; its absolute
        // value is widened to Long.
        val taskId = "${gamePackage.gameId}_${gamePackage.versionPath}"
        // 使用 hashCode 作为简单的 hash 实现
        return kotlin.math.abs(taskId.hashCode()).toLong()
    }

    /**
     * 构建任务 ID
     */
    private fun buildTaskId(gamePackage: ObvilioGamePackage): String {
        // The same inputs always give the same id, and that is what lets downloadGame detect a
        // task that is already running.
        return "task_${gamePackage.gameId}_${gamePackage.versionPath}"
    }

    /**
     * 初始化 PRDownloader
     */
    private fun initializeDownloader() {
        // Connect and read timeouts are both 30,000 ms.
        val config = PRDownloaderConfig.newBuilder()
            .setDatabaseEnabled(true)
            .setReadTimeout(30000)
            .setConnectTimeout(30000)
            .build()

        // initialize is called statically on PRDownloader, so every DownloadManager that is
        // created repeats this setup.
        PRDownloader.initialize(context, config)
    }


}
