/*
 * Shows and fetches images by URL, keeping a copy of each downloaded file in an "expression"
 * folder under the app's external cache directory so later requests read from disk. displayImage
 * and loadBitmap look first in cachedFiles, then for the file on disk, and otherwise load the URL
 * through Glide. When that load reaches the listener's onResourceReady, preload runs:
 * on the background scheduler it fetches the file through Glide again and copies it into the
 * folder, then on the main thread it records the file in cachedFiles. loadingUrls is shared
 * between these paths so that a file still being copied is never read and the same URL is not
 * copied twice. cleanCache empties the folder off the main thread.
 */
package app.expression

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.transition.Transition
import io.reactivex.rxjava3.schedulers.Schedulers
import app.refresh.RefreshLogs
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.obrovan.core.common.utils.AppContextHolder
import callback.Action
import cache.CacheKeyUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.HashMap
import java.util.HashSet

object ExpressionLoader {
    private const val TAG = "UikitExpressionLoader"

    /**
     * Holds URLs whose copy has started: preload adds them and its result handler removes them. A
     * null URL is stored as the empty string.
     */
    private val loadingUrls = HashSet<String>()
    /**
     * Maps a URL to its finished cache file. Entries are added only after a successful copy, or
     * when a non-empty file is found on disk while no copy for that URL is running.
     */
    private val cachedFiles = HashMap<String, File>()
    /**
     * Built lazily by getCacheDir and reused afterwards.
     */
    private var cacheDir: String? = null

    /**
     * Returns at once if a copy for url is already running. The download and the copy run on the
     * background scheduler. Because of observeOn, the handler that updates loadingUrls and
     * cachedFiles runs on AndroidSchedulers.
     */
    fun preload(context: Context, url: String?) {
        if (loadingUrls.contains(url)) return
        loadingUrls.add(url ?: "")
        Observable.create<Boolean> {
            val file = Glide
                .with(context)
                .downloadOnly()
                .load(url)
                .submit()
                .get()
            // The path is the cache folder followed by the CacheKeyUtils key of url. The same
            // expression is rebuilt in displayImage, loadBitmap and the result handler, so every
            // path agrees on which file belongs to a URL.
            val localFile = File(getCacheDir() + getCacheFileName(url))
            it.onNext(copyFile(file, localFile))
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Logs whether the copy into the folder succeeded.
                RefreshLogs.getRefreshLogger().i(TAG, "loadImage :: ${if (it) "加载到指定目录成功" else "加载到指定目录失败"}")
                // Once url is removed, displayImage and loadBitmap may start reading its file.
                loadingUrls.remove(url)
                if (it) {
                    val localFile = File(getCacheDir() + getCacheFileName(url))
                    cachedFiles[url ?: ""] = localFile
                }
            }, {
                // The error path logs the message and releases url for later loads.
                RefreshLogs.getRefreshLogger().e(TAG, "loadImage:: ${it.message}")
                loadingUrls.remove(url)
            })

    }

    /**
     * Receives the outcome of loadUrlInto. displayImage uses onSuccess2 to start preload, so the
     * next display of the same URL reads from disk.
     */
    interface LoadCallback {
        fun onFailure()
        fun onSuccess2()
    }

    /**
     * Does nothing for a null context or for an Activity that is finishing or destroyed. Lookup
     * order is cachedFiles, then the file on disk, then the network.
     */
    fun displayImage(
        context: Context?, image: ImageView,
        url: String?,
        placeholderResId: Int = 0
    ) {
        if (context == null || !isContextAlive(context)) return
        var localFile = cachedFiles[url]
        if (localFile == null) {
            localFile = File(getCacheDir() + getCacheFileName(url))
            // A file that is still being copied into the cache is not used yet
            if (localFile.exists() && localFile.length() > 0) {
                // A file found on disk is added to cachedFiles only when no copy for url is
                // running. Otherwise this call uses the network.
                if (!loadingUrls.contains(url)) {
                    cachedFiles[url ?: ""] = localFile
                } else {
                    localFile = null
                }
            } else {
                // A missing or zero-length file also falls back to loading the URL.
                localFile = null
            }
        }

        // The format is chosen only from the URL suffix, and endsWith is case-sensitive. For
        // example, "a.gif" loads as a GIF, while "a.GIF" or "a.gif?x=1" load as bitmaps.
        val isGif = (url?.endsWith(".gif") ?: false)

        if (localFile != null) {
            loadFileInto(context, image, localFile, placeholderResId, isGif)
        } else {
            loadUrlInto(context, image, url, placeholderResId, isGif, object : LoadCallback {
                override fun onFailure() {
                    RefreshLogs.getRefreshLogger().i(TAG, "loadImage :: glide加载失败")
                }

                override fun onSuccess2() {
                    // After a successful network load, preload fetches the same URL again and
                    // copies it into the cache folder.
                    preload(context, url)
                }

            })
        }
    }


    /**
     * Loads the cached file as a GIF or as a bitmap into image, passing placeholderResId to sau.
     * It repeats the context check that displayImage already makes.
     */
    private fun loadFileInto(
        context: Context?,
        image: ImageView,
        localFile: File,
        placeholderResId: Int,
        isGif: Boolean
    ) {
        if (context == null || !isContextAlive(context)) return
        if (isGif) {
            Glide
                .with(context)
                .asGif()
                .load(localFile)
                .placeholder(placeholderResId)
                .into(image)
        } else {
            Glide
                .with(context)
                .asBitmap()
                .load(localFile)
                .placeholder(placeholderResId)
                .into(image)
        }
    }

    /**
     * Loads url as a GIF or as a bitmap, with a null url becoming the empty string. The object
     * passed to listener forwards onResourceReady to onSuccess2 and onLoadFailed to onFailure, and both return false. When
     * loadCallback is null, nothing is forwarded.
     */
    private fun loadUrlInto(
        context: Context?,
        image: ImageView,
        url: String?,
        placeholderResId: Int,
        isGif: Boolean,
        loadCallback: LoadCallback?
    ) {
        if (context == null || !isContextAlive(context)) return
        if (isGif) {
            val request = Glide
                .with(context)
                .asGif()
                .load(url ?: "")
                .placeholder(placeholderResId)
            request.listener(object : RequestListener<GifDrawable> {
                override fun onResourceReady(
                    resource: GifDrawable,
                    model: Any,
                    target: Target<GifDrawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    loadCallback?.onSuccess2()
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<GifDrawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    loadCallback?.onFailure()
                    return false
                }
            }).into(image)
        } else {
            val request = Glide
                .with(context)
                .asBitmap()
                .load(url ?: "")
                .placeholder(placeholderResId)
            request.listener(object : RequestListener<Bitmap> {
                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    loadCallback?.onSuccess2()
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    loadCallback?.onFailure()
                    return false
                }
            }).into(image)
        }
    }

    /**
     * Uses the same lookup as displayImage, but hands the bitmap to callback instead of a view. A
     * file from disk goes through LocalBitmapTarget. A network load goes through
     * RemoteBitmapTarget, and its CacheSaveListener starts preload.
     */
    fun loadBitmap(
        context: Context?,
        url: String?,
        placeholderResId: Int = 0,
        callback: SuccessCallback<Bitmap>
    ) {
        if (context == null || !isContextAlive(context)) return
        var localFile = cachedFiles[url]
        if (localFile == null) {
            localFile = File(getCacheDir() + getCacheFileName(url))
            if (localFile.exists() && localFile.length() > 0 && !loadingUrls.contains(
                    url
                )
            ) {
                cachedFiles[url ?: ""] = localFile
            } else {
                localFile = null
            }
        }
        if (localFile != null) {
            Glide
                .with(context)
                .asBitmap()
                .load(localFile)
                .placeholder(placeholderResId)
                .into(LocalBitmapTarget(callback))
        } else {
            Glide
                .with(context)
                .asBitmap()
                .load(url)
                .placeholder(placeholderResId)
                .listener(CacheSaveListener(context, url))
                .into(RemoteBitmapTarget(callback))
        }
    }

    interface SuccessCallback<T> {
        fun onSuccess(result: T)
    }

    /**
     * Any context that is not an Activity counts as alive. An Activity counts as alive only when
     * it is neither finishing nor destroyed.
     */
    fun isContextAlive(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        if (context is Activity) {
            if (context.isFinishing) {
                return false
            }
            return !context.isDestroyed
        }
        return true
    }

    /**
     * Returns false for a null or missing source. When target is absent, it creates the parent
     * folders and the file, then copies in 1024-byte chunks until read returns -1. Opening
     * FileOutputStream truncates an existing target, so an older copy is overwritten rather than
     * appended to.
     */
    fun copyFile(source: File?, target: File?): Boolean {
        if (source == null || target == null) {
            return false
        }
        if (!source.exists()) {
            return false
        }
        if (!target.exists()) {
            target.parentFile.mkdirs()
            target.createNewFile()
        }
        var input: FileInputStream? = null
        var output: FileOutputStream? = null
        try {
            input = FileInputStream(source)
            output = FileOutputStream(target)
            val buffer = ByteArray(1024)
            var length = input.read(buffer)
            while (length > 0) {
                output.write(buffer, 0, length)
                length = input.read(buffer)
            }
        } catch (e: Exception) {
            // A partly written copy is not kept
            e.printStackTrace()
            target.delete()
            return false
        } finally {
            // Both streams are closed whether or not the copy succeeded. An IOException while
            // closing deletes target.
            try {
                input?.close()
                output?.close()
            } catch (e: IOException) {
                e.printStackTrace()
                target.delete()
            }
        }
        return true
    }

    /**
     * Recomputed only while cacheDir is null or empty, using the context from AppContextHolder.
     * The trailing slash lets callers append a file name directly.
     */
    private fun getCacheDir(): String? {
        if (TextUtils.isEmpty(cacheDir)) {
            cacheDir = AppContextHolder.getContext()?.externalCacheDir?.absolutePath + "/expression/"
        }
        return cacheDir
    }

    private fun getCacheFileName(url: String?): String {
        return CacheKeyUtils.getCacheKey(url)
    }

    /**
     * On the background scheduler, deletes every file directly inside the folder and then the
     * folder itself. It emits true when the folder existed as a directory and false otherwise. The
     * results of the individual deletes are not checked. success or fail is then invoked on the
     * main thread.
     */
    @SuppressLint("CheckResult")
    fun cleanCache(success: Action<Unit>, fail: Action<Unit>) {
        Observable.create<Boolean> {
            val directory = File(getCacheDir())
            if (directory.exists() && directory.isDirectory) {
                directory.listFiles()?.forEach {
                    it?.delete()
                }
                directory.delete()
                it.onNext(true)
            } else {
                it.onNext(false)
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                RefreshLogs.getRefreshLogger().i(TAG, "cleanCache :: 删除${if (it) "成功" else "失败"}")
                if (it) {
                    cachedFiles.clear()
                    success.invoke()
                } else {
                    fail.invoke()
                }
            }
    }

    /**
     * Passes the ready bitmap straight to callback.
     */
    class LocalBitmapTarget(val callback: SuccessCallback<Bitmap>) : SimpleTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            callback.onSuccess(resource)
        }
    }

    /**
     * Passes the ready bitmap straight to callback, the same way as LocalBitmapTarget.
     */
    class RemoteBitmapTarget(val callback: SuccessCallback<Bitmap>) : SimpleTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            callback.onSuccess(resource)
        }
    }

    /**
     * onResourceReady starts preload for url so that a later loadBitmap reads from disk. onLoadFailed does nothing and
     * returns false.
     */
    class CacheSaveListener(val context: Context, val url: String?) : RequestListener<Bitmap> {
        override fun onResourceReady(
            resource: Bitmap,
            model: Any,
            target: Target<Bitmap>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            ExpressionLoader.preload(context, url)
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Bitmap>,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }
    }


}
