/*
 * Resolves local file locations for downloaded resources, starts single or batched downloads
 * through the shared DownloadManager, and trims cache folders. createDownloadFile turns a URL, a
 * folder and a name into a target File, and both download entry points use it to skip work when a
 * non-empty file is already there. downloadFile passes listener events straight to a
 * DownloadCallback on the main thread. downloadFiles sends each event as a Download record through
 * an Observable and then maps its downloadState code to the same callback. Each batch's own
 * urlFileMap links a URL to its target path until that URL finishes, fails or is canceled.
 */
package app.configuration

import android.content.Context
import android.os.Environment
import android.os.StatFs
import android.util.SparseArray
import app.delegate.ActivityStateChecker
import app.delegate.MusicTypeConfig
import textutil.TextUtil
import com.obrovan.core.common.utils.AppContextHolder
import com.daltavia.utils.FileUtils
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.PreferenceUtils
import util.StringUtils
import downloader.BaseDownloadListener
import downloader.DownloadManager
import downloader.DownloadPriority
import downloader.DownloadRequest
import downloader.DownloadTask
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.schedulers.Schedulers
import util.PathUtils
import queue.runOnMainThread
import java.io.File

/**
 * Only a holder: all behaviour sits in the companion object, so callers use
 * DownloadUtil.downloadFile(...) and the other members without an instance.
 */
class DownloadUtil {

    /* 资源下载回调接口 */
    interface DownloadCallback {

        /* 下载进度 */
        abstract fun onProgress(task: DownloadTask?, url: String?, soFarBytes: Int, totalBytes: Int)

        /* 开始下载资源 */
        abstract fun onStarted(task: DownloadTask?, url: String?, file: File?)

        /* 资源下载完成 */
        abstract fun onCompleted(task: DownloadTask?, url: String?, file: File)

        /* 资源下载错误 */
        abstract fun onError(task: DownloadTask?, url: String?, code: Int, t: Throwable?)

        /* 取消资源下载 */
        abstract fun onCanceled(task: DownloadTask?, url: String?)
    }

    /* 批量下载回调：开始下载时回调 onStart */
    interface RxDownloadSingleCallback : DownloadCallback {
        fun onStart(task: DownloadTask?, url: String?, file: File?)

        override fun onStarted(task: DownloadTask?, url: String?, file: File?) = onStart(task, url, file)
    }

    /* 资源下载通用抽象回调，如不使用的事件直接忽略不实现即可 */
    abstract class CallbackAdapter : DownloadCallback {
        /**
         * Each event except onCompleted gets an empty body, so a subclass has to supply
         * onCompleted and can ignore the rest.
         */
        override fun onProgress(task: DownloadTask?, url: String?, soFarBytes: Int, totalBytes: Int) {
        }

        override fun onStarted(task: DownloadTask?, url: String?, file: File?) {
        }

        override fun onError(task: DownloadTask?, url: String?, code: Int, t: Throwable?) {
        }

        override fun onCanceled(task: DownloadTask?, url: String?) {
        }
    }

    /**
     * The path values are worked out once, when the companion is first loaded, from the
     * application context at that moment.
     */
    companion object {

        // Audio Dir
        val zendaBexPath = PathUtils.join(AppContextHolder.getContext()?.getExternalFilesDir(null)?.absolutePath, "download/ktv/")
        /**
         * These ktv subfolders are used again in downloadFiles, where a substring match on the
         * target folder picks the downloadResType sent to the download manager.
         */
        val musicPath = zendaBexPath + "music" + File.separator
        val voiceMusicPath = zendaBexPath + "voice_music" + File.separator
        val picturePath = zendaBexPath + "picture" + File.separator
        val videoPath = zendaBexPath + "video" + File.separator
        val lrcPath = zendaBexPath + "lrc" + File.separator
        val wordLrcPath = zendaBexPath + "word_lrc" + File.separator

        // Feature Dir
        val musicRootPath = PathUtils.join(AppContextHolder.getContext()?.getExternalFilesDir(null)?.absolutePath, "download/music/")
        /**
         * Public folders under download/music/ that callers pass as folderPath.
         */
        val songPath = musicRootPath + "song" + File.separator
        val audioPath = musicRootPath + "audio" + File.separator
        val shotRootPath = PathUtils.join(AppContextHolder.getContext()?.getExternalFilesDir(null)?.absolutePath, "download/shot/")
        val albumPath = shotRootPath + "album" + File.separator
        val momentPath = albumPath + "moment" + File.separator
        /**
         * Built from the Pictures external files dir instead of the generic external files root
         * used by the ktv paths. bubblePath and themePath are also matched in downloadFiles to
         * pick a type.
         */
        private val messagePath = "${ActivityStateChecker.getAppContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)}${File.separator}" + "download${File.separator}" + "message${File.separator}"
        val bubblePath = messagePath + "bubble" + File.separator
        /** The same folder as bubblePath, under the name the chat bubbles read it by. */
        val BUBBLE_PATH: String get() = bubblePath
        val themePath = "${ActivityStateChecker.getAppContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)}${File.separator}" + "download${File.separator}" + "theme${File.separator}"

        /**
         * The log tag for every LogUtils2 call in this class.
         */
        val TAG: String = DownloadUtil::class.java.simpleName

        /**
         * The fallback folder used when a caller gives no folderPath, or no folderPaths entry for
         * an index.
         */
        private val rootPath = PathUtils.join(AppContextHolder.getContext()?.getExternalFilesDir(null)?.absolutePath, "download/") // 根目录
        private val fileTypeJpg = "jpg" // 文件类型 : jpg
        val fileTypePng = "png" // 文件类型 : png
        private val fileTypeMp3 = "mp3" // 文件类型 : mp3
        private val fileTypeMp4 = "mp4" // 文件类型 : mp4
        private val fileTypeLrc = "lrc" // 文件类型 : lrc
        private val fileTypeZrc = "zrc" // 文件类型 : zrc
        private val fileTypeZip = "zip" // 文件类型 : zip
        private val fileTypeTxt = "txt" // 文件类型 : txt
        /**
         * errorCodeEmptyUrl is reported for an empty URL or an empty list. errorCodeDownloadFailed
         * is reported for a non-http URL and for transfer failures.
         */
        private val errorCodeEmptyUrl = 1 // 错误码 : 链接不合法
        private val errorCodeDownloadFailed = 2 // 错误码 : 下载失败

        /**
         * An anonymous SparseArray subclass whose init block fills the code-to-message table when
         * it is built.
         */
        private val errorMessages: SparseArray<String> = object : SparseArray<String>() {
            init {
                put(errorCodeEmptyUrl, "下载链接为空")
                put(errorCodeDownloadFailed, "下载失败")
            }
        }

        /**
         * These getters expose the private extension constants so callers can pass them as the
         * type argument of createDownloadFile or downloadFile.
         */
        /** The same extension names as properties, for the callers that read them so. */
        @get:JvmName("fileTypeJpgNameValue")
        val fileTypeJpgName: String get() = fileTypeJpg
        @get:JvmName("fileTypeLrcNameValue")
        val fileTypeLrcName: String get() = fileTypeLrc
        @get:JvmName("fileTypeMp3NameValue")
        val fileTypeMp3Name: String get() = fileTypeMp3
        @get:JvmName("fileTypeMp4NameValue")
        val fileTypeMp4Name: String get() = fileTypeMp4
        @get:JvmName("fileTypeZrcNameValue")
        val fileTypeZrcName: String get() = fileTypeZrc

        fun getFileTypeTxtName(): String {
            return fileTypeTxt
        }

        fun getFileTypeJpgName(): String {
            return fileTypeJpg
        }

        fun getFileTypeLrcName(): String {
            return fileTypeLrc
        }

        fun getFileTypeMp3Name(): String {
            return fileTypeMp3
        }

        fun getFileTypeMp4Name(): String {
            return fileTypeMp4
        }

        fun getFileTypeZrcName(): String {
            return fileTypeZrc
        }

        /**
         * A taskId of 0 is ignored, so nothing reaches DownloadManager for a task that was never
         * assigned an id.
         */
        fun pause(taskId: Int) {
            LogUtils2.log(TAG, "pause :: 提示！！！提示！！！提示！！！")
            LogUtils2.log(TAG, "pause :: taskId = $taskId")
            if (taskId != 0) {
                DownloadManager.instance.pause(taskId)
            }
        }

        /**
         * Builds folder + separator + name + "." + type and gets rid of any zero-byte leftover.
         * Example: folderPath "/x/ktv", fileName "a", type "mp3" gives /x/ktv/a.mp3; fileName "a."
         * also gives /x/ktv/a.mp3, because no second dot is added. The parent directory is
         * created, but the file itself is not.
         */
        fun createDownloadFile(url: String?, folderPath: String?, fileName: String?, type: String): File {
            var downloadFolderPath = folderPath
            var downloadFileName = fileName
            var downloadFilePath: String // 下载文件路径
            var downloadFile: File

            // 下载文件名称
            if (StringUtils.isEmpty(downloadFileName)) {
                // With no explicit name, the name is taken from the URL.
                downloadFileName = FileUtils.getFileNameFromUrl(url)
            }
            if (StringUtils.isEmpty(downloadFileName)) {
                // If the URL gives no name either, the current time in milliseconds becomes the
                // name, so each call in that case makes a different path.
                downloadFileName = System.currentTimeMillis().toString()
            }

            // 下载路径目录
            if (StringUtils.isEmpty(downloadFolderPath)) {
                // A null or empty folder falls back to rootPath. This is why the !! below cannot
                // fail.
                downloadFolderPath = rootPath
            }

            // 拼接文件路径
            downloadFilePath = if (!downloadFolderPath!!.endsWith(File.separator, true)) {
                // A separator is added only when it is missing, so "/a" and "/a/" both lead to
                // "/a/name".
                downloadFolderPath + File.separator
            } else {
                downloadFolderPath
            }
            // The name is appended after the folder is normalised. Next, a dot is added only if
            // the path does not already end with one.
            downloadFilePath += downloadFileName
            downloadFilePath = if (!downloadFilePath.endsWith(".", true)) {
                "$downloadFilePath."
            } else {
                downloadFilePath
            }
            downloadFilePath += type
            downloadFile = File(downloadFilePath)

            // 删除空文件
            if (downloadFile.exists() && downloadFile.length() == 0L) {
                // A zero-length file counts as a failed earlier download. Deleting it lets
                // callers' exists()/length() checks treat it as missing, so it is fetched again.
                downloadFile.delete()
                downloadFile = File(downloadFilePath)
            }

            // 创建父目录
            if (!downloadFile.exists()) {
                // The parent directories are created only when the file is missing. A failure here
                // is logged and swallowed, and the File is returned anyway.
                try {
                    downloadFile.parentFile.mkdirs()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            return downloadFile
        }

        /**
         * Deletes the whole path when any of three triggers fires: the total size reaches
         * limitSize, the cache uses at least 30% of cache plus free space, or at least seven days
         * have passed since the recorded last clear. The time of every clear is stored in
         * preferences under the path itself as key.
         */
        fun clearCacheIfNeeded(context: Context, path: String?, limitSize: Long) {
            LogUtils2.log(TAG, "clearFileCatchPassSize :: limitSize = $limitSize, path = $path")

            // 路径不正确
            if (StringUtils.isEmpty(path)) {
                // An empty path returns at once: nothing is measured, deleted or recorded.
                return
            }

            // 获取已缓存的文件大小
            val catchTotalSize = getFileSizeWithPath(path!!)
            // catchTotalSize is the recursive byte total from getFileSize, so a missing path
            // counts as 0.
            LogUtils2.log(TAG, "clearFileCatchPassSize :: limitSize = $limitSize, catchTotalSize = $catchTotalSize")

            // 是否需要清理缓存判定
            var clear = false

            // 如果已缓存的文件大小 >= 缓存的文件大小上限则直接清理
            if (catchTotalSize >= limitSize) {
                // Because the test is >=, a limitSize of 0 clears on every call, even when the
                // folder is empty.
                clear = true
                LogUtils2.log(TAG, "clearFileCatchPassSize :: catch total size than catch limit size，so clear!")
            } else {
                // 如果已缓存的文件大小 > 0
                if (catchTotalSize > 0) {
                    // 获取 SD Card 可用空间
                    val sdCardAvailableSize = getSdCardAvailableSize()
                    // If external storage is not mounted this is 0. Any non-empty cache then gives
                    // a ratio of 1.0 and is cleared.
                    LogUtils2.log(TAG, "clearFileCatchPassSize :: sdCardAvailableSize = $sdCardAvailableSize")

                    /*
                     * 如果已缓存的文件大小 大于 30% 的可用空间大小
                     * 如果已缓存的文件大小是1MB，可用空间是1GB，那么 1MB / （1MB + 1GB） = 0.000976562 < 0.3 就不会清理
                     * 如果已缓存的文件大小是500MB，可用空间是1GB，那么 500MB / （500MB + 1GB） = 0.3333 >= 0.3 就会清理
                     */
                    if ((catchTotalSize * 1.0 / (catchTotalSize + sdCardAvailableSize)) >= 0.3) {
                        // Example: 200 MB cached and 300 MB free gives 200 / 500 = 0.4, which is
                        // at least 0.3, so the cache is cleared.
                        clear = true
                        LogUtils2.log(TAG, "clearFileCatchPassSize :: catch total size exceed of 30% about all available size，so clear!")
                    }
                }

                // 如果距离上次清理缓存大于一周，则执行清理
                if (!clear) {
                    // The last clear time is stored per path, so each cache folder keeps its own
                    // seven-day clock.
                    val lastClearTime = PreferenceUtils.getLong(context, path, 0L)
                    LogUtils2.log(TAG, "clearFileCatchPassSize :: lastClearTime = $lastClearTime")
                    if (lastClearTime > 0) {
                        // The week threshold is 1000·60·60·24·7 = 604,800,000 ms.
                        if (System.currentTimeMillis() - lastClearTime >= (1000L * 60 * 60 * 24 * 7)) {
                            clear = true
                            LogUtils2.log(TAG, "clearFileCatchPassSize :: it was more than one week since last clear catch，so clear!")
                        }
                    } else {
                        // 第一次记录上次清理缓存时间
                        PreferenceUtils.putLong(path, System.currentTimeMillis())
                    }
                }
            }

            // 执行清理
            if (clear) {
                // The deletion goes through FileUtils.deleteFile. Storing the time right after it
                // restarts the seven-day window.
                FileUtils.deleteFile(path)
                PreferenceUtils.putLong(path, System.currentTimeMillis())
            }
        }

        /**
         * Validates the URL, returns a cached non-empty file at once, and otherwise submits one
         * DownloadRequest whose listener passes each event to callback on the main thread.
         * folderPath, fileName and type are resolved by createDownloadFile. downloadResType is
         * passed through as given.
         */
        fun downloadFile(
            url: String?, folderPath: String?, fileName: String?, type: String, downloadResType: String, callback: DownloadCallback?
        ) {

            // This var is reassigned in one branch only. The listener captures the val copy made
            // below.
            var downloadFile: File
            // Captured and changed by the listener: it becomes true only in canceled. After that,
            // completed and error no longer reach the callback.
            var downloadPaused = false // if true，file download paused
            LogUtils2.log(TAG, "downloadFile :: url = $url, folderPath = $folderPath, fileName = $fileName, type = $type")

            // 链接合法校验
            if (StringUtils.isEmpty(url)) {
                // An empty URL is reported straight away on the caller's thread, with no task,
                // unlike the other callback paths.
                callback?.onError(null, url, errorCodeEmptyUrl, null)
            } else if (url?.startsWith("http") == true) {
                // Only URLs starting with "http" (case-sensitive, which also covers https) get
                // this far. Anything else ends in the final else branch.
                downloadFile = createDownloadFile(url, folderPath, fileName, type)
                // A cache hit reports onCompleted with a null task and never calls the download
                // manager.
                if (downloadFile.exists() && downloadFile.length() > 0) {
                    LogUtils2.log(TAG, "downloadFile :: file exists，and length greater than zero!")
                    runOnMainThread {
                        callback?.onCompleted(null, url, downloadFile)
                    }
                } else {
                    LogUtils2.log(TAG, "downloadFile :: file not exists，or length equal to zero，so download!")
                    // A stable val for the listener to capture and delete, so every event refers
                    // to the same target path.
                    val file = downloadFile // 禁止滥用 downloadFile 变量
                    // The target is split back into parent folder and file name, because
                    // DownloadRequest takes them separately.
                    val downloadInfo = DownloadRequest(
                        url!!,
                        downloadFile.parentFile,
                        downloadFile.name,
                        DownloadPriority.APP_LOAD_RES,
                        downloadResType = downloadResType,
                        source = "DownloadUtil"
                    )
                    // Each override hops to runOnMainThread, so the callback always runs on the
                    // main thread, whatever thread the manager uses.
                    val listener = object : BaseDownloadListener() {
                        override fun started(downloadTask: DownloadTask) {
                            runOnMainThread {
                                callback?.onStarted(downloadTask, url, file)
                            }
                        }

                        // The Long offsets are converted with toInt before being handed to the
                        // Int-based callback.
                        override fun progress(downloadTask: DownloadTask, currentOffset: Long, totalLength: Long) {
                            super.progress(downloadTask, currentOffset, totalLength)
                            runOnMainThread {
                                callback?.onProgress(downloadTask, url, currentOffset.toInt(), totalLength.toInt())
                            }
                        }

                        // A completion is passed on only if no cancel has been seen for this
                        // request.
                        override fun completed(downloadTask: DownloadTask) {
                            super.completed(downloadTask)
                            LogUtils2.log(TAG, "downloadFile :: FileDownloadListener -> completed :: paused = $downloadPaused")
                            if (!downloadPaused) {
                                runOnMainThread {
                                    callback?.onCompleted(downloadTask, url, file)
                                }
                            }
                        }

                        // The partial file is deleted before onError is reported, so a retry with
                        // the same arguments starts a fresh download.
                        override fun error(downloadTask: DownloadTask, exception: Exception) {
                            super.error(downloadTask, exception)
                            LogUtils2.log(TAG, "downloadFile :: FileDownloadListener -> error :: paused = $downloadPaused")
                            if (!downloadPaused) {
                                if (file.exists()) {
                                    file.delete()
                                }
                                runOnMainThread {
                                    callback?.onError(downloadTask, url, errorCodeDownloadFailed, exception)
                                }
                            }
                        }

                        // The flag is set before the partial file is deleted and onCanceled is
                        // posted, which stops any later completed or error event from reaching the
                        // callback.
                        override fun canceled(downloadTask: DownloadTask) {
                            super.canceled(downloadTask)
                            LogUtils2.log(TAG, "downloadFile :: FileDownloadListener -> paused :: paused = $downloadPaused")
                            downloadPaused = true
                            if (file.exists()) {
                                file.delete()
                            }
                            runOnMainThread {
                                callback?.onCanceled(downloadTask, url)
                            }
                        }
                    }
                    val downloadManager = DownloadManager.instance
                    // The request is submitted to the shared DownloadManager singleton. This
                    // method does not keep a task id for pause.
                    downloadManager.download(downloadInfo, listener)
                }
            } else {
                // A non-empty URL without the http prefix reports errorCodeDownloadFailed, not
                // errorCodeEmptyUrl.
                callback?.onError(null, url, errorCodeDownloadFailed, null)
            }
        }

        /**
         * The lists are matched by index: folderPaths, fileNames and types may be shorter than
         * urls or null, and then defaults fill in. Every outcome, including cache hits and invalid
         * URLs, becomes a Download event with a downloadState code that the subscriber maps to the
         * callback.
         */
        fun downloadFiles(urls: List<String>?, folderPaths: List<String>?, fileNames: List<String>?, types: List<String>, callback: DownloadCallback?, scene: String? = null) {
            // Everything before the download manager call, including file checks and directory
            // creation, runs inside this create block, so it follows the scheduler subscribeOn
            // applies.
            Observable.create<Download> { emitter: ObservableEmitter<Download> ->
                val e = emitter.serialize()
                if (urls != null && urls.isNotEmpty()) {
                    // 已验证的资源下载地址
                    val verifiedUrls = LinkedHashMap<String, String>()
                    // This batch's own map (synchronized: the downloads end on several threads). It
                    // gets the batch's URL-to-path entries right before the batch is submitted, and an
                    // entry is removed on completed, error or canceled.
                    // Listener events for a URL that is missing here are dropped, except canceled.
                    val urlFileMap: MutableMap<String, String> = java.util.Collections.synchronizedMap(LinkedHashMap()) // 资源下载地址 : 本地文件地址
                    // 下载链接验证
                    var invalidUrl = false
                    // Each URL is handled on its own: an invalid one emits its own error event,
                    // and the rest of the batch goes on.
                    urls.forEachIndexed { i, url ->
                        if (!url.startsWith("http:", true) && !url.startsWith("https:", true)) {
                            // This check needs "http:" or "https:", ignoring case. That is
                            // stricter about the colon than downloadFile and looser about case.
                            LogUtils2.log(TAG, "downloadFileWithQueue :: url is not starts with http!")
                            invalidUrl = true
                            e.onNext(Download(4, null, url, null, null, null, errorCodeDownloadFailed, null))
                        } else {
                            // 目录地址
                            var folderPath = rootPath
                            // A missing folder entry falls back to rootPath.
                            if (folderPaths != null && i < folderPaths.size) {
                                folderPath = folderPaths[i]
                            }

                            // 文件名称
                            var fileName: String? = null
                            // A null fileName lets createDownloadFile take the name from the URL
                            // or from the current time.
                            if (fileNames != null && i < fileNames.size) {
                                fileName = fileNames[i]
                            }

                            // 文件后缀名
                            var fileType = "txt"
                            // A missing type defaults to "txt".
                            if (i < types.size) {
                                fileType = types[i]
                            }

                            // 创建资源文件
                            val downloadFile = createDownloadFile(url, folderPath, fileName, fileType)
                            // A cached non-empty file is reported as completed (state 3) with no
                            // task and is not downloaded again.
                            if (downloadFile.exists() && downloadFile.length() > 0) {
                                e.onNext(Download(3, null, url, downloadFile, null, null, null, null))
                            } else {
                                LogUtils2.log(TAG, "downloadFileWithQueue :: this file not exists，or length equal to zero，so add download urls!")
                                // Keyed by URL, so a repeated URL in one batch keeps only its last
                                // target path and is downloaded once.
                                verifiedUrls[url] = downloadFile.absolutePath
                            }
                        }
                    }

                    // One listener is shared by the whole batch. It finds each task's target path
                    // by looking up the task's url in urlFileMap.
                    if (verifiedUrls.isNotEmpty()) {
                        // 下载监听
                        val downloadListener = object : BaseDownloadListener() {
                            // The start event carries no task, URL or file, so onStarted receives
                            // only nulls for each task in the batch.
                            override fun started(downloadTask: DownloadTask) {
                                super.started(downloadTask)
                                e.onNext(Download(0, null, null, null, null, null, null, null))
                            }

                            override fun connected(downloadTask: DownloadTask, blockCount: Int, currentOffset: Long, totalLength: Long) {
                                super.connected(downloadTask, blockCount, currentOffset, totalLength)
                            }

                            // Progress events are emitted for every task, whether or not its URL
                            // is in urlFileMap.
                            override fun progress(downloadTask: DownloadTask, currentOffset: Long, totalLength: Long) {
                                super.progress(downloadTask, currentOffset, totalLength)
                                e.onNext(Download(1, downloadTask, downloadTask.url, null, currentOffset.toInt(), totalLength.toInt(), null, null))
                            }

                            override fun warn(downloadTask: DownloadTask) {
                                super.warn(downloadTask)
                            }

                            // Completion is reported only while the URL is in urlFileMap. The
                            // entry is then removed, so a second completion for the same URL is
                            // ignored.
                            override fun completed(downloadTask: DownloadTask) {
                                super.completed(downloadTask)
                                downloadTask.url.let { url ->
                                    if (urlFileMap.containsKey(url)) {
                                        val filePath = urlFileMap[url]
                                        e.onNext(Download(3, downloadTask, url, File(filePath), null, null, null, null))
                                        urlFileMap.remove(url)
                                    }
                                }
                            }

                            // The partial file is deleted and the mapping dropped before state 4
                            // is emitted with the exception.
                            override fun error(downloadTask: DownloadTask, exception: Exception) {
                                super.error(downloadTask, exception)
                                downloadTask.url.let { url ->
                                    if (urlFileMap.containsKey(url)) {
                                        val filePath = urlFileMap[url]
                                        val file = File(filePath)
                                        if (file.exists()) {
                                            file.delete()
                                        }
                                        urlFileMap.remove(url)
                                        e.onNext(Download(4, downloadTask, url, null, null, null, errorCodeDownloadFailed, exception))
                                    }
                                }
                            }

                            // The partial file is deleted only when the URL is mapped, but state 2
                            // is emitted in every case.
                            override fun canceled(downloadTask: DownloadTask) {
                                super.canceled(downloadTask)
                                downloadTask.url.let { url ->
                                    if (urlFileMap.containsKey(url)) {
                                        val filePath = urlFileMap[url]
                                        val file = File(filePath)
                                        if (file.exists()) {
                                            file.delete()
                                        }
                                        urlFileMap.remove(url)
                                    }
                                    e.onNext(Download(2, downloadTask, url, null, null, null, null, null))
                                }
                            }
                        }

                        // 添加下载列表
                        val downloadInfoList = mutableListOf<DownloadRequest>()
                        // The folder ends in a separator before matching, so it contains a
                        // constant such as musicPath only for that folder or its subfolders. The
                        // first match wins, and anything else gets the default type.
                        verifiedUrls.forEach { (url, filePath) ->
                            val folderPath = File(filePath).parentFile.absolutePath + File.separator
                            // Example: a target under download/ktv/voice_music/ does not contain
                            // ".../ktv/music/", so it falls through to getVoiceMusicType and not
                            // getMusicType.
                            val type: String = when {
                                folderPath.contains(picturePath) -> MusicTypeConfig.getPictureType()
                                folderPath.contains(videoPath) -> MusicTypeConfig.getVideoType()
                                folderPath.contains(musicPath) -> MusicTypeConfig.getMusicType()
                                folderPath.contains(voiceMusicPath) -> MusicTypeConfig.getVoiceMusicType()
                                folderPath.contains(lrcPath) -> MusicTypeConfig.getLrcType()
                                folderPath.contains(wordLrcPath) -> MusicTypeConfig.getWordLrcType()
                                folderPath.contains(themePath) -> MusicTypeConfig.getThemeType() // 主题下载
                                folderPath.contains(bubblePath) -> MusicTypeConfig.getBubbleType() // 聊天气泡
                                else -> MusicTypeConfig.getDefaultType()
                            }
                            // A fresh parent File and name are built from each stored absolute
                            // path for the request.
                            downloadInfoList.add(
                                DownloadRequest(
                                    url,
                                    File(filePath).parentFile,
                                    File(filePath).name,
                                    DownloadPriority.APP_LOAD_RES,
                                    downloadResType = type,
                                    source = "DownloadUtil"
                                )
                            )
                        }
                        val downloadManager = DownloadManager.instance
                        // The mappings are added before submission: listener events find their
                        // target paths through these entries, and a fast download may end at once.
                        urlFileMap.putAll(verifiedUrls)
                        // The whole batch is submitted in one call with the shared listener.
                        downloadManager.downloadList(downloadInfoList, downloadListener)
                    } else if (invalidUrl) {
                        // Only when no URL was queued and at least one was invalid: one more error
                        // with errorCodeEmptyUrl follows the per-URL errors.
                        e.onNext(Download(4, null, null, null, null, null, errorCodeEmptyUrl, null))
                    }
                } else {
                    // A null or empty urls list gives a single error event with errorCodeEmptyUrl.
                    e.onNext(Download(4, null, null, null, null, null, errorCodeEmptyUrl, null))
                }
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { downloadEvent ->
                        when (downloadEvent.downloadState) {
                            // Unknown state codes are ignored. Codes 0–4 follow the mapping given
                            // in the Download class comment.
                            0 -> { // 开始下载事件
                                callback?.onStarted(downloadEvent.downloadTask, downloadEvent.url, downloadEvent.file)
                            }
                            1 -> { // 下载进度事件
                                // Null progress fields become 0 before they reach the callback.
                                callback?.onProgress(downloadEvent.downloadTask, downloadEvent.url, downloadEvent.progressSoFarBytes ?: 0, downloadEvent.progressTotalBytes ?: 0)
                            }
                            2 -> { // 下载取消事件
                                callback?.onCanceled(downloadEvent.downloadTask, downloadEvent.url)
                            }
                            // A completion without a file is dropped, because onCompleted takes a
                            // non-null File.
                            3 -> { // 下载完成事件
                                val file = downloadEvent.file
                                if (file != null) {
                                    callback?.onCompleted(downloadEvent.downloadTask, downloadEvent.url, file)
                                }
                            }
                            4 -> { // 下载失败事件
                                // A missing errorCode is reported as 0.
                                callback?.onError(downloadEvent.downloadTask, downloadEvent.url, downloadEvent.errorCode ?: 0, downloadEvent.errorThrow)
                            }
                        }
                    },
                    { e: Throwable ->
                        e.printStackTrace()
                    }
                )
        }

        // 获取文件长度
        fun getFileSize(file: File?): Long {
            // Adds up lengths recursively. A null or missing file and an empty or unlistable
            // directory all count as 0.
            LogUtils2.log(TAG, "getFileSize :: file exists = ${file?.exists()}, file is directory = ${file?.isDirectory}")
            var blockSize = 0L
            if (file != null && file.exists()) {
                blockSize = if (file.isDirectory) {
                    val children = file.listFiles()
                    // listFiles can return null, for example when the directory cannot be read,
                    // and this is treated the same as an empty directory.
                    if (children == null || children.isEmpty()) {
                        0L
                    } else {
                        var size = 0L
                        children.forEach {
                            // Each child goes through the same method, so nested folders are
                            // counted to any depth and every call is logged.
                            size += getFileSize(it)
                        }
                        size
                    }
                } else {
                    file.length()
                }
            }
            return blockSize
        }

        // 获取文件长度
        fun getFileSizeWithPath(path: String): Long {
            LogUtils2.log(TAG, "getFileSizeWithPath :: path = $path")
            // An empty path returns 0 without touching the filesystem.
            return if (!StringUtils.isEmpty(path)) getFileSize(File(path)) else 0L
        }

        // 根据链接获取文件后缀名
        fun getFileTypeByUrl(url: String?, defaultType: String): String {
            LogUtils2.log(TAG, "getFileTypeByUrl :: url = $url, defaultType = $defaultType")
            if (TextUtil.isEmpty(url)) {
                return defaultType
            }
            val tempType = if (url!!.contains("?")) {
                val temp = url.substring(0, url.indexOf("?"))
                temp.substringAfterLast('/').substringAfterLast('.', "")
            } else {
                url.substringAfterLast('/').substringAfterLast('.', "")
            }
            LogUtils2.log(TAG, "getFileTypeByUrl :: type = $tempType")
            return if (!TextUtil.isEmpty(tempType)) tempType else defaultType
        }

        // 获取 SD Card 可用空间
        fun getSdCardAvailableSize(): Long {
            // Returns 0 unless external storage is mounted. clearCacheIfNeeded relies on this for
            // its 30% ratio.
            var availableSize: Long = 0
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                val stat = StatFs(Environment.getExternalStorageDirectory().absolutePath)
                val blockSizeLong = stat.blockSizeLong
                val availableBlocksLong = stat.availableBlocksLong
                LogUtils2.log(TAG, "getSDCardAvailableSize :: availableBlocksLong = $availableBlocksLong, blockSizeLong = $blockSizeLong")
                // Free bytes = available blocks × block size, both as Long. Example: 250,000
                // blocks of 4096 bytes is 1,024,000,000 bytes.
                availableSize = availableBlocksLong * blockSizeLong
            }
            return availableSize
        }
    }

    /* 文件下载状态事件 @param downloadState {0 - 开始下载事件, 1 - 下载进度事件, 2 - 下载取消事件, 3 - 下载完成事件, 4 - 下载失败事件}。 */
    data class Download(var downloadState: Int, var downloadTask: DownloadTask? = null, var url: String? = null, var file: File? = null, var progressSoFarBytes: Int? = null, var progressTotalBytes: Int? = null, var errorCode: Int? = null, var errorThrow: Throwable? = null)
}
