/*
 * Gathers diagnostic files into one zip archive and uploads it as a multipart form field. The
 * files are a logger directory, the app database, the RTC and IM log paths, a faceunity directory
 * and a scaled screenshot of the top activity. doUploadLog runs collectLogFiles, then zipLogFiles,
 * then uploadFile on an IO coroutine, and sends the outcome of each stage to ActionTracker and to
 * the optional callback on the main dispatcher. The archive and the screenshot use fixed paths, so
 * each run overwrites the last one, and uploadFile deletes both after the request whatever its
 * result.
 */
package com.daltavia.utils

import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import android.util.Log
import android.view.View
import app.delegate.ActivityStateChecker
import app.dbmonitor.AppDatabaseHolder
import app.network3.NetworkManager
import account.AccountHelper
import com.obrovan.core.common.utils.AppContextHolder
import com.daltavia.core.rtc.RtcService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.FileOutputStream
import im.ImManager
import tracker.ActionTracker
import logging.Logger2
import utility.FileUtils
import utility.ZipUtils
import storage.StorageUtils

object LocalLogManager {

    private val TAG = this::class.java.simpleName

    /**
     * Sends one event per stage, with action either "zip" or "upload". logSize is in kilobytes as
     * zipLogFiles computes it, and a null size is sent as the string "null".
     */
    private fun trackUploadResult(action: String, success: Boolean, message: String?, logSize: Long?) {
        ActionTracker.getTracker().track("/base/log/upload/$action") {
            this["result"] = success.toString()
            this["message"] = message.toString()
            this["log_size"] = logSize.toString()
        }
    }

    @JvmStatic
    fun uploadLog() {
        doUploadLog(null)
    }

    /**
     * Returns at once because the work runs in GlobalScope on Dispatchers.IO, which no caller
     * lifecycle cancels. If zipping fails, the callback gets false. Otherwise it gets the upload
     * result, always on the main dispatcher.
     */
    @JvmStatic
    fun doUploadLog(callback: UploadResultCallback? = null) {
        val start = SystemClock.elapsedRealtime()
        Logger2.i(TAG, "doUploadLog :: start")
        GlobalScope.launch(Dispatchers.IO) {

            val logs = collectLogFiles()
            Logger2.d(TAG, "doUploadLog :: collect in = ${SystemClock.elapsedRealtime() - start}ms")
            // size is already in kilobytes, so the div(1024) in the log below gives truncated
            // megabytes. For example, 3,145,728 bytes becomes 3072 KB here and then 3 in the log.
            val (file, msg, size) = zipLogFiles(logs)
            if (file == null) {
                trackUploadResult("zip", false, msg, size)
                Logger2.d(TAG, "doUploadLog :: zip failed")
                // The result is posted in a child coroutine on Main, and return@launch ends the IO
                // coroutine so no upload is tried.
                launch(Dispatchers.Main) {
                    callback?.onUploadResult(false)
                }
                return@launch
            }

            Logger2.d(
                TAG,
                "doUploadLog :: zip in = ${SystemClock.elapsedRealtime() - start}ms, size = ${size!!.div(1024)}Mb"
            )

            val (result, error) = uploadFile(file!!)
            Logger2.d(
                TAG,
                "doUploadLog :: upload $result in = ${SystemClock.elapsedRealtime() - start}ms"
            )

            trackUploadResult("upload", result, error, size)

            launch(Dispatchers.Main) {
                callback?.onUploadResult(result)
            }
        }
    }

    /**
     * The file name is fixed inside the app-specific "screenshot" directory, so every capture
     * replaces the previous one.
     */
    fun getScreenshotFile(context: Context): File {
        return File(
            context.getExternalFilesDir("screenshot"),
            "screen_shot.daltavia"
        )
    }

    fun captureScreenshot(context: Context): File? {
        return try {
            val activity = ActivityStateChecker.getTopActivity() ?: return null
            val view: View = activity.window.decorView.rootView
            view.isDrawingCacheEnabled = true
            val drawingCache = view.drawingCache
            // The width is fixed at 480 px and the height keeps the view's aspect ratio. For
            // example, a 1080×2340 view gives 2340/1080×480 = 1040.
            val width = 480
            val height = (view.measuredHeight.toFloat() / view.measuredWidth * width).toInt()
            val bitmap = Bitmap.createScaledBitmap(drawingCache, width, height, true)
            // The drawing cache is turned off only after the scaled bitmap is made from
            // drawingCache.
            view.isDrawingCacheEnabled = false
            val file = getScreenshotFile(context)
            val fileOutputStream = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream)
            fileOutputStream.flush()
            fileOutputStream.close()
            bitmap.recycle()
            System.gc()
            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    interface UploadResultCallback {
        fun onUploadResult(result: Boolean)
    }

    /**
     * execute() blocks, and this only works because doUploadLog calls it on the IO dispatcher. The
     * account token goes with the request. The result is true only for a non-null successful
     * response (code 0); otherwise error joins code and error into one string for tracking.
     */
    private suspend fun uploadFile(file: File): Pair<Boolean, String?> {
        val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val body = MultipartBody.Part.createFormData("log", file.name, requestFile)
        val api = NetworkManager.instance.createService(CrashReportApi::class.java)
        val token = AccountHelper.getAccountToken()
        val response = api.uploadCrashLog(token, body)?.execute()
        val result = response?.code == 0
        val error = if (result) {
            null
        } else {
            "code=${response?.code},error=${response?.message}"
        }
        if (result) Logger2.i(
            TAG,
            "uploadFile :: upload success, file ${file.absolutePath}"
        ) else Logger2.e(
            TAG,
            "uploadFile :: upload failed, file ${file.absolutePath}, resp = $response"
        )
        // The zip and the screenshot are deleted on success and on failure alike, and delete
        // errors are ignored. A failed upload leaves nothing to retry from.
        try {
            file.delete()
        } catch (e: Throwable) {
        }
        try {
            getScreenshotFile(AppContextHolder.get()).delete()
        } catch (e: Throwable) {
        }
        return Pair(result, error)
    }

    /**
     * Only paths that exist are kept, and a path whose exists() check throws counts as missing. It
     * returns (zip, null, size in KB) on success, and (null, reason, 0) on a zip failure or a
     * caught exception, whose message includes the stack trace.
     */
    private fun zipLogFiles(files: List<String>): Triple<File?, String?, Long?> {
        return try {
            val list = arrayListOf<String>()
            files.forEach {
                val exists = try {
                    File(it).exists()
                } catch (e: Throwable) {
                    false
                }
                if (exists) {
                    list.add(it)
                }
            }
            val zipFile = File(
                AppContextHolder.get().getExternalFilesDir(null),
                "upload.zip"
            )
            // A leftover upload.zip from an earlier run is deleted so the archive only holds this
            // run's files. deleteOnExit only takes effect at JVM exit.
            if (zipFile.exists()) {
                Logger2.w(TAG, "zipLogFiles :: existed file deleted = ${zipFile.delete()}")
            }
            Logger2.d(TAG, "zipLogFiles :: " + list.joinToString("\n"))
            zipFile.createNewFile()
            zipFile.deleteOnExit()
            val result = ZipUtils.zip(list, zipFile.absolutePath)
            if (result && zipFile.exists()) {
                val size = zipFile.length()
                // The size is truncated to kilobytes, so 2,500,000 bytes gives 2441.
                Triple(zipFile, null, size.div(1024))
            } else {
                Logger2.e(TAG, "zipLogFiles :: zip failed")
                Triple(
                    null,
                    if (result) "zip file not exist" else "zip failed",
                    0L
                )
            }
        } catch (e: Exception) {
            Logger2.e(
                TAG,
                "zipLogFiles :: exception = ${e.message}"
            )
            Triple(
                null,
                "exp: ${e.message}: ${Log.getStackTraceString(e)}",
                0L
            )
        }
    }

    /**
     * Paths are added in this order: logger directory, database, RTC directories, IM files,
     * faceunity directory, screenshot. Entries may be directories or paths that don't exist;
     * zipLogFiles drops the missing ones.
     */
    private fun collectLogFiles(): List<String> {
        val list = arrayListOf<String>()

        // LoggerService
        list.add(
            FileUtils.join(
                AppContextHolder.get().filesDir.absolutePath,
                "service/logger"
            ).apply {
                Logger2.v(TAG, "collect :: add log file $this")
            })

        // 数据库路径
        val database: File? = AppContextHolder.get()
            .getDatabasePath(AppDatabaseHolder.getDatabaseName())
        database?.path?.let {
            list.add(it)
            Logger2.v(TAG, "collect :: add database $it")
        }

        // Rtc 日志路径
        RtcService.getLogDirsPath(AppContextHolder.get()).forEach {
            list.add(it)
            Logger2.v(TAG, "collect :: add rtc $it")
        }

        // Im 日志路径
        ImManager.getImFiles().forEach {
            // IM entries whose second value is null are skipped. The first value is used only as a
            // label in the log line.
            val file = it.second ?: return@forEach
            list.add(file.absolutePath)
            Logger2.v(TAG, "collect :: add im:${it.first} $file")
        }

        StorageUtils.getDir(AppContextHolder.get(), "faceunity").absolutePath.apply {
            list.add(this)
            Logger2.v(TAG, "collect :: add faceunity = $this")
        }

        // 截图
        captureScreenshot(AppContextHolder.get())?.apply {
            list.add(absolutePath)
            Logger2.v(TAG, "collect :: screenshot $this")
        }
        return list
    }
}
