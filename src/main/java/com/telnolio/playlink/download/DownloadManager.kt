/*
 * Downloads a game package ZIP, tries alternate mirror URLs after a failure, and then extracts the
 * archive into the game's directory. Every phase is published as a DownloadStatus in one StateFlow
 * per task. downloadGame registers a DownloadJob and launches a coroutine. That coroutine checks
 * free space, loops over mirrors by calling downloadFile and then awaitDownloadComplete, and
 * finally calls extractGame. PRDownloader listener callbacks write state changes into the same
 * MutableStateFlow that awaitDownloadComplete watches for a terminal state. The three concurrent
 * maps link task IDs, PRDownloader IDs and game IDs, and the coroutine's finally block clears
 * them.
 */
package com.telnolio.playlink.download

import app.analytics2.AnalyticsEvent
import analytics.AnalyticsTracker
import android.content.Context
import annotation.KeepModel
import com.downloader.Error
import com.downloader.OnCancelListener
import com.downloader.OnDownloadListener
import com.downloader.OnPauseListener
import com.downloader.OnProgressListener
import com.downloader.OnStartOrResumeListener
import com.downloader.PRDownloader
import com.downloader.PRDownloaderConfig
import com.downloader.Progress
import com.telnolio.playlink.exceptions.PlayLinkException
import com.telnolio.playlink.models.DownloadStatus
import com.telnolio.playlink.models.GamePackage
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlin.math.abs
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger
import mirror.MirrorFallback
import mirror.MirrorFallback.MirrorSelection
import com.telnolio.playlink.storage.StorageManager

/**
 * Manager for handling game downloads.
 *
 * The DownloadManager is responsible for downloading game packages from URLs,
 * with progress reporting and error handling. It uses PRDownloader to handle the
 * actual downloading, with considerations for pause-resume functionality.
 */
class DownloadManager(
    private val context: Context,
    private val isTestEnv: Boolean,
    private val storageManager: StorageManager,
    private val logger: Logger,
    private val coroutineScope: CoroutineScope
) {
    // Map of active download tasks
    private val activeJobs = ConcurrentHashMap<String, DownloadJob>()
    /**
     * Links a PRDownloader download ID back to its task ID. An entry is added for each mirror
     * attempt, and the finally block in downloadGame removes the one matching the job's stored
     * downloadId.
     */
    private val taskIdsByDownloadId = ConcurrentHashMap<Int, String>()
    /**
     * Links a game ID to its current task ID. Task IDs include versionPath, so starting a second
     * version of the same game overwrites the entry.
     */
    private val taskIdsByGameId = ConcurrentHashMap<String, String>()

    /**
     * Represents a download job with its status flow and coroutine job
     */
    @KeepModel
    data class DownloadJob(
        val taskId: String,
        val job: Job,
        val status: MutableStateFlow<DownloadStatus?>,
        var downloadId: Int? = null,
    )

    /**
     * Initialize the download manager with configuration settings
     */
    init {
        // Runs at construction, so PRDownloader is already configured when downloadFile first
        // calls it.
        initDownloader()
    }

    /**
     * Suspends until the download status reaches a terminal state
     * (DOWNLOAD_COMPLETED, FAILED or CANCELLED).
     */
    private suspend fun awaitDownloadComplete(statusFlow: MutableStateFlow<DownloadStatus?>): DownloadStatus {
        // Resolves with the first terminal status the flow holds. A StateFlow hands its current
        // value to a new collector, so a status that is already terminal resumes the wait at once.
        // The collector runs in the manager's coroutineScope rather than the caller's, which is
        // why it is cancelled explicitly both here and on caller cancellation.
        return suspendCancellableCoroutine { cont ->
            var collectJob: Job? = null
            collectJob = coroutineScope.launch {
                statusFlow.asStateFlow()
                    .collect { status ->
                        when (status!!.state) {
                            // A terminal state stops the collector and hands the status back.
                            // CONNECTING, DOWNLOADING, PAUSED and any other state keep the caller
                            // waiting.
                            DownloadStatus.State.DOWNLOAD_COMPLETED,
                            DownloadStatus.State.FAILED,
                            DownloadStatus.State.CANCELLED -> {
                                // Cancelling the collector ends collect, which would otherwise
                                // never return on a StateFlow.
                                collectJob?.cancel()
                                cont.resume(status)
                            }
                            else -> Unit
                        }
                    }
            }

            // If the waiting coroutine is cancelled, this stops the collector so it does not keep
            // running in the shared scope.
            cont.invokeOnCancellation {
                collectJob?.cancel()
            }
        }
    }

    /**
     * Starts downloading a game package.
     *
     * @param gamePackage The game package to download
     * @return StateFlow of download status that clients can collect
     */
    fun downloadGame(gamePackage: GamePackage, source: String = "default"): StateFlow<DownloadStatus?> {
        // For gameId g1 and versionPath v2 this gives "task_g1_v2", so repeated requests for the
        // same game and version resolve to one task.
        val taskId = buildTaskId(gamePackage)

        // If this task ID is already in progress,
        // return the existing status flow instead of creating a new one
        activeJobs[taskId]?.let {
            logger.debug("DownloadManager", "Game ${gamePackage.gameId} is already downloading, returning existing flow")
            // The caller gets the existing task's flow. The source argument and any other details
            // of this call are not used.
            return it.status.asStateFlow()
        }

        // Holds null until the launched coroutine publishes initialStatus, so collectors must
        // tolerate a null value.
        val statusFlow = MutableStateFlow<DownloadStatus?>(null)

        // Always use versionPath and versionCode to generate a unique filename
        val zipFileName = "${gamePackage.gameId}-${gamePackage.versionPath}_${gamePackage.versionCode}.zip"

        // For gameId g1, versionPath v2 and versionCode 7 the file is named "g1-v2_7.zip". Its
        // parent is the target directory, and the app cache directory is used when the path has no
        // parent.
        val zipFile = storageManager.getDownloadFile(zipFileName)
        val dirPath = zipFile.parent ?: context.cacheDir.absolutePath

        // Decided once before downloading and carried in every status copy. extractGame later uses
        // it to decide whether old versions are removed.
        val isUpdate = storageManager.isUpdateDownload(gamePackage)
        if (isUpdate) {
            logger.debug("DownloadManager", "Detected update download for game ${gamePackage.gameId} to version ${gamePackage.versionName} (${gamePackage.versionCode})")
        }

        // The status's gameId field holds the ZIP file name, not gamePackage.gameId.
        // downloadStartTime is fixed here and reused for the download analytics.
        val initialStatus = DownloadStatus(
            taskId = taskId,
            url = gamePackage.downloadUrl,
            gameId = zipFileName,
            destination = zipFile.absolutePath,
            state = DownloadStatus.State.PENDING,
            isUpdate = isUpdate,
            downloadStartTime = System.currentTimeMillis(),
            source = source
        )

        // All download and extraction work runs in this job. The space check, the mirror loop and
        // extraction run in order, and each outcome is written into statusFlow.
        // Started only once the task is registered below: the job looks itself up in activeJobs.
        val downloadJob = coroutineScope.launch(start = kotlinx.coroutines.CoroutineStart.LAZY) {
            statusFlow.value = initialStatus

            // Publishes FAILED with a PlayLinkException and stops before any mirror is contacted.
            if (!storageManager.hasEnoughSpace()) {
                logger.error("DownloadManager", "Insufficient storage space for download")
                statusFlow.value = initialStatus.copy(
                    state = DownloadStatus.State.FAILED,
                    exception = PlayLinkException("Insufficient storage space")
                )
                taskIdsByGameId.remove(gamePackage.gameId)
                activeJobs.remove(taskId)
                return@launch
            }

            try {
                // A null value means the next attempt starts from the package's own downloadUrl. A
                // non-null value carries the fallback selection chosen after a failure.
                var currentSelection: MirrorSelection? = null

                // Each pass resets the state to CONNECTING from initialStatus, which drops byte
                // counts from an earlier attempt. It then starts a PRDownloader download and waits
                // for a terminal state. The loop repeats only while MirrorFallback returns a
                // further selection after a FAILED attempt.
                do {
                    statusFlow.value = initialStatus.copy(state = DownloadStatus.State.CONNECTING)

                    computeVersionHash(gamePackage)
                    val selection = currentSelection ?: MirrorSelection(gamePackage.downloadUrl)
                    val url = selection.current()

                    val downloadId = downloadFile(
                        url = url,
                        directory = dirPath,
                        fileName = zipFile.name,
                        statusFlow = statusFlow,
                        taskId = taskId
                    )
                    // Records each attempt's PRDownloader ID against this task.
                    taskIdsByDownloadId[downloadId] = taskId

                    // Store downloadId immediately
                    val job = activeJobs[taskId] ?: throw IllegalStateException("Task $taskId not found")
                    // Kept on the job so the finally block can remove the matching
                    // taskIdsByDownloadId entry.
                    job.downloadId = downloadId

                    // Wait until download finishes (success or failure)
                    val finalStatus = awaitDownloadComplete(statusFlow)

                    // Only FAILED leads to another mirror. DOWNLOAD_COMPLETED and CANCELLED leave
                    // currentSelection null, and the loop exits.
                    currentSelection = if (finalStatus.state == DownloadStatus.State.FAILED) {
                        MirrorFallback.next(selection)
                    } else null
                } while (currentSelection != null)

                // After the loop, the flow holds the last attempt's terminal status, which decides
                // whether extraction runs.
                val finalStatus = statusFlow.value!!
                logger.debug("DownloadManager", "Download completed with state: ${finalStatus.state}")
                if (finalStatus.state == DownloadStatus.State.DOWNLOAD_COMPLETED) {
                    logger.debug("DownloadManager", "Starting extraction process")
                    // Sent only on a successful download. The duration runs from initialStatus
                    // creation, so it includes time spent on failed mirror attempts.
                    AnalyticsTracker.instance?.track(
                        AnalyticsEvent.GamePackageDownloadEvent(
                            isUpdate = finalStatus.isUpdate,
                            timeCost = System.currentTimeMillis() - finalStatus.downloadStartTime,
                            gamePackageId = gamePackage.gameId,
                            gameVersion = gamePackage.versionName,
                            source = finalStatus.source
                        )
                    )
                    // Checks the file again after onDownloadComplete's own check. A missing or
                    // empty file throws, and the generic catch below turns that into FAILED.
                    if (zipFile.exists() && zipFile.length().toInt() != 0) {
                        try {
                            // extractGame publishes EXTRACTING, extraction progress and
                            // EXTRACT_COMPLETED through this callback. It reports EXTRACT_FAILED
                            // and rethrows, so this catch adds the cause to that status.
                            extractGame(zipFile, gamePackage, { updatedStatus ->
                                logger.info("DownloadManager", "Extraction progress: ${updatedStatus.progress}, state: ${updatedStatus.state}")
                                statusFlow.value = updatedStatus
                            }, finalStatus)
                            logger.debug("DownloadManager", "Extraction completed successfully")
                        } catch (e: Exception) {
                            logger.error("DownloadManager", "Extraction failed", e)
                            statusFlow.value = finalStatus.copy(
                                state = DownloadStatus.State.EXTRACT_FAILED,
                                exception = PlayLinkException("Extraction failed", e)
                            )
                        }
                    } else {
                        throw PlayLinkException("ZIP file does not exist or has zero size: ${zipFile.absolutePath}")
                    }
                } else {
                    // For a final FAILED or CANCELLED, the flow already holds that state, so this
                    // branch only logs.
                    logger.warn("DownloadManager", "Download did not complete successfully, skipping extraction. State: ${finalStatus.state}")
                    finalStatus.exception?.let {
                        logger.error("DownloadManager", "Download failed with exception", it)
                    }
                }
            } catch (e: CancellationException) {
                // A completed download or extraction keeps its state when the job is cancelled,
                // and any other state becomes CANCELLED. The exception is not rethrown, so the
                // finally block still runs and the coroutine ends normally.
                val status = statusFlow.value
                if (status?.state == DownloadStatus.State.EXTRACT_COMPLETED || status?.state == DownloadStatus.State.DOWNLOAD_COMPLETED) {
                    logger.debug("DownloadManager", "Download already completed, ignoring cancellation")
                } else {
                    activeJobs[taskId]?.downloadId?.let { PRDownloader.cancel(it) }
                    statusFlow.value = status!!.copy(state = DownloadStatus.State.CANCELLED)
                }
            } catch (e: Exception) {
                logger.error("DownloadManager", "Download failed", e)
                // Non-PlayLinkException errors are wrapped, so collectors always find a
                // PlayLinkException in the exception field.
                statusFlow.value = statusFlow.value!!.copy(
                    state = DownloadStatus.State.FAILED,
                    exception = if (e is PlayLinkException) e else PlayLinkException("Download failed", e)
                )
            } finally {
                // Runs on every exit from the try block, including cancellation, so a later
                // downloadGame call for the same task starts a fresh download instead of reusing
                // this flow.
                val job = activeJobs[taskId]
                job?.downloadId?.let { taskIdsByDownloadId.remove(it) }
                taskIdsByGameId.remove(gamePackage.gameId)
                activeJobs.remove(taskId)
            }
        }

        activeJobs[taskId] = DownloadJob(
            taskId = taskId,
            job = downloadJob,
            status = statusFlow,
        )

        taskIdsByGameId[gamePackage.gameId] = taskId
        downloadJob.start()
        return statusFlow.asStateFlow()
    }

    /**
     * Downloads a file from the given URL to the specified directory.
     *
     * @return The download ID for further operations
     */
    private suspend fun downloadFile(
        url: String,
        directory: String,
        fileName: String,
        statusFlow: MutableStateFlow<DownloadStatus?>,
        taskId: String
    ): Int {
        // Returns PRDownloader's ID as soon as the download is started. Completion, failure and
        // progress reach the caller only through the listener callbacks writing to statusFlow.
        return suspendCancellableCoroutine { continuation ->
            // Speed sampling window
            var lastSampleTime = System.currentTimeMillis()
            // Speed is averaged over windows of at least one second, computed as bytes since the
            // last sample times 1000 divided by the elapsed milliseconds.
            var lastSampleBytes = 0L

            // PRDownloader writes to directory/fileName. Every callback below copies the current
            // status, so each one does nothing while the flow is null.
            val downloadId = PRDownloader.download(url, directory, fileName)
                .build()
                .setOnStartOrResumeListener(object : OnStartOrResumeListener {
                    override fun onStartOrResume() {
                        logger.debug("DownloadManager", "Download started: $url")
                        // Both a first start and a resume after pause map to DOWNLOADING.
                        statusFlow.value?.let { current ->
                            statusFlow.value = current.copy(state = DownloadStatus.State.DOWNLOADING)
                        }
                    }
                })
                .setOnPauseListener(object : OnPauseListener {
                    override fun onPause() {
                        logger.info("DownloadManager", "Download paused: $url")
                        statusFlow.value?.let { current ->
                            statusFlow.value = current.copy(state = DownloadStatus.State.PAUSED)
                        }
                    }
                })
                .setOnCancelListener(object : OnCancelListener {
                    override fun onCancel() {
                        logger.info("DownloadManager", "Download cancelled: $url")
                        // CANCELLED is terminal, so awaitDownloadComplete resumes and the mirror
                        // loop exits without trying another URL.
                        statusFlow.value?.let { current ->
                            statusFlow.value = current.copy(state = DownloadStatus.State.CANCELLED)
                        }
                    }
                })
                .setOnProgressListener(object : OnProgressListener {
                    // Belongs to this listener instance, so each download attempt throttles
                    // independently.
                    private var lastEmitTime = 0L

                    override fun onProgress(progress: Progress?) {
                        if (progress == null) return

                        val now = System.currentTimeMillis()

                        // Throttle: at most one update per 100ms, unless download is complete
                        if (now - lastEmitTime < 100 && progress.currentBytes < progress.totalBytes) {
                            return
                        }
                        lastEmitTime = now

                        statusFlow.value?.let { current ->
                            val deltaTime = now - lastSampleTime
                            // Example: the last sample was at 3,000,000 bytes, the current count
                            // is 5,500,000, and 1,250 ms have passed. That gives 2,500,000 × 1000
                            // / 1250 = 2,000,000 bytes per second.
                            if (deltaTime >= 1000) {
                                val bytesDelta = progress.currentBytes - lastSampleBytes
                                val speed = if (deltaTime > 0) bytesDelta * 1000 / deltaTime else 0L
                                statusFlow.value = current.copy(
                                    state = DownloadStatus.State.DOWNLOADING,
                                    totalBytes = progress.totalBytes,
                                    downloadedBytes = progress.currentBytes,
                                    speed = speed
                                )

                                lastSampleBytes = progress.currentBytes
                                lastSampleTime = now
                            } else {
                                // Between samples, copy leaves the speed field unchanged, so the
                                // last computed speed is still shown.
                                statusFlow.value = current.copy(
                                    state = DownloadStatus.State.DOWNLOADING,
                                    totalBytes = progress.totalBytes,
                                    downloadedBytes = progress.currentBytes
                                )
                            }
                        }
                    }
                })
                .start(object : OnDownloadListener {
                    override fun onDownloadComplete() {
                        logger.debug("DownloadManager", "Download completed: $url")
                        statusFlow.value?.let { current ->
                            // Verify file exists and is not empty
                            val file = File(directory, fileName)
                            if (file.exists() && file.length() != 0L) {
                                // Byte counts are taken from the file on disk, so the final status
                                // reports the size actually written.
                                statusFlow.value = current.copy(
                                    state = DownloadStatus.State.DOWNLOAD_COMPLETED,
                                    downloadedBytes = file.length(),
                                    totalBytes = file.length()
                                )
                            } else {
                                logger.error("DownloadManager", "Downloaded file does not exist or has zero size: ${file.absolutePath}")
                                // A missing or empty file counts as FAILED, which makes the mirror
                                // loop in downloadGame move on to the next selection.
                                statusFlow.value = current.copy(
                                    state = DownloadStatus.State.FAILED,
                                    exception = PlayLinkException("Downloaded file is invalid")
                                )
                            }
                        }
                    }

                    override fun onError(error: Error?) {
                        // Uses "Unknown error" when either error or its connectionException is
                        // null.
                        val errorMessage = error?.connectionException?.message ?: "Unknown error"
                        logger.error("DownloadManager", "Download error: $url, error: $errorMessage", error?.connectionException ?: Exception(errorMessage))
                        // This FAILED state is what triggers the mirror fallback in downloadGame.
                        statusFlow.value?.let { current ->
                            statusFlow.value = current.copy(
                                state = DownloadStatus.State.FAILED,
                                exception = PlayLinkException("Download failed: $errorMessage", error?.connectionException)
                            )
                        }
                    }
                })

            // The ID is handed back right after start. The download then continues inside
            // PRDownloader independently of this coroutine.
            continuation.resume(downloadId)

            continuation.invokeOnCancellation {
                logger.info("DownloadManager", "Download cancelled via continuation: $url")
                PRDownloader.cancel(downloadId)
            }
        }
    }

    /**
     * Extracts a downloaded ZIP file to the game directory.
     *
     * For updates, this also handles cleaning up old versions if the update is successful.
     */
    private suspend fun extractGame(
        zipFile: File,
        gamePackage: GamePackage,
        statusUpdater: (DownloadStatus) -> Unit,
        status: DownloadStatus
    ) {
        // The start time for the extract analytics event, measured separately from
        // downloadStartTime.
        val startTime = System.currentTimeMillis()
        try {
            // Every status published here is a copy of the DOWNLOAD_COMPLETED status passed in, so
            // byte counts, isUpdate and source carry through.
            statusUpdater(status.copy(state = DownloadStatus.State.EXTRACTING))

            val gameDir = storageManager.getGameDirectory(gamePackage)

            // If the directory exists, clear it before extracting
            if (gameDir.exists()) {
                logger.debug("DownloadManager", "Deleting existing game directory: ${gameDir.absolutePath}")
                // Clearing the directory first keeps leftover files from an earlier install from
                // mixing with the new contents.
                gameDir.deleteRecursively()
            }

            // Each progress value reported by StorageManager is forwarded unchanged as an
            // EXTRACTING status.
            storageManager.extractZip(zipFile, gameDir) { progress ->
                statusUpdater(status.copy(state = DownloadStatus.State.EXTRACTING, progress = progress))
            }

            // Called only after the archive has been fully unpacked into gameDir.
            storageManager.prepareGameDirectory(gamePackage)

            // If this was an update, clean up old versions
            if (status.isUpdate) {
                logger.debug("DownloadManager", "This was an update download. Cleaning up old versions.")
                // Old versions are removed only after the new one has extracted without error, so
                // a failed update leaves them in place.
                val removedVersions = storageManager.removeOldVersions(gamePackage)
                logger.debug("DownloadManager", "Deleted $removedVersions old version(s) of game ${gamePackage.gameId}")
            }

            // EXTRACT_COMPLETED is published before the analytics event and before the ZIP is
            // deleted.
            statusUpdater(status.copy(state = DownloadStatus.State.EXTRACT_COMPLETED))
            AnalyticsTracker.instance?.track(
                AnalyticsEvent.GameExtractEvent(
                    isUpdate = status.isUpdate,
                    timeCost = System.currentTimeMillis() - startTime,
                    gamePackageId = gamePackage.gameId,
                    gameVersion = gamePackage.versionName,
                    source = status.source
                )
            )
            logger.debug(
                "DownloadManager",
                "Game extraction completed. Total download and install duration: ${status.downloadDurationText}"
            )
            // The ZIP is deleted only on success. After an extraction failure it stays on disk.
            if (zipFile.exists()) zipFile.delete()
        } catch (e: Exception) {
            logger.error("DownloadManager", "Extraction failed", e)
            // Reported through statusUpdater, then rethrown so the caller adds the exception.
            statusUpdater(status.copy(state = DownloadStatus.State.EXTRACT_FAILED))
            throw e
        }
    }

    /**
     * Initializes the downloader.
     */
    fun initDownloader() {
        // With the database enabled, PRDownloader keeps download records for pause and resume.
        // Both timeouts are 30,000 ms.
        val config = PRDownloaderConfig.newBuilder()
            .setDatabaseEnabled(true)
            .setReadTimeout(30_000)
            .setConnectTimeout(30_000)
            .build()
        // PRDownloader is used through static calls, so this configuration applies to every
        // download it runs.
        PRDownloader.initialize(context, config)
    }

    /**
     * Computes a stable version hash from the game ID and version path.
     */
    private fun computeVersionHash(gamePackage: GamePackage): Long {
        // For gameId g1 and versionPath v2 the key is "g1_v2". String.hashCode is deterministic,
        // so the same pair always gives the same value.
        val rawKey = "${gamePackage.gameId}_${gamePackage.versionPath}"
        return abs(rawKey.hashCode()).toLong()
    }

    /**
     * Builds a unique task ID for a game package download.
     */
    private fun buildTaskId(gamePackage: GamePackage): String {
        // versionCode is not part of the task ID. Two packages with the same gameId and
        // versionPath but different versionCode therefore share a task, and the second caller
        // receives the first one's flow.
        return "task_${gamePackage.gameId}_${gamePackage.versionPath}"
    }
}
