/*
 * Keeps process-wide settings for moment publishing and moves an older download cache into the
 * current download root. init stores a weak application context, replaces the config when one is
 * given, then checks storage permission. If the old directory has entries, init copies it on a
 * background task and deletes it afterwards. initWithBlock edits the existing config in place
 * before handing it to init, while configure does the same without any other setup.
 */
package app.moment

import analysis.AnalysisService
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import filecache.CacheDirs
import java.io.File
import java.lang.ref.WeakReference
import zendabex.ZendaBexPaths
import logging.Logger
import logging.Loggers
import queue.runOnBackground
import service.ServiceLocator

internal object MomentCache {

    private val tag: String = javaClass.simpleName

    val logger: Logger = Loggers.createLogger("moment-publish")

    /**
     * Weak reference to the application context, so holding it here does not keep the context
     * alive; null until init runs.
     */
    internal var contextRef: WeakReference<Context>? = null

    internal data class Config(
        var fastMomentStrategy: (() -> Boolean)? = null,
        var abi: String = "arm64",
        var useSystemCamera: Boolean = false,
        var enableCompatMomentVideoSize: Boolean = false,
    )

    /**
     * Shared mutable config: setConfig replaces it wholesale, while configure and initWithBlock
     * mutate the current instance.
     */
    internal var config = Config()

    /**
     * Looked up on every access rather than cached, so it reflects whatever is registered at the
     * time and may be null.
     */
    val eventService: AnalysisService?
        get() = ServiceLocator.getOrNull(AnalysisService::class.java)

    internal fun init(context: Context, config: Config?) {
        contextRef = WeakReference(context.applicationContext)
        setConfig(config)
        migrateOldCache(context)
    }

    internal fun initWithBlock(
        context: Context,
        init: (Config.() -> Unit)?,
    ) {
        // With a block, the current config is mutated and then passed to setConfig, which
        // reassigns the same object; with no block, null leaves config untouched.
        this.init(context, init?.let { config.apply(it) })
    }


    /**
     * Null is ignored, so a missing config keeps the previous or default values.
     */
    fun setConfig(block: Config.() -> Unit) {
        setConfig(config.apply(block))
    }

    fun setConfig(config: Config?) {
        if (config != null) {
            this.config = config
        }
    }

    /**
     * Only read permission is checked before listing; a missing path, a non-directory, or an empty
     * or failed listing all just log and return.
     */
    fun migrateOldCache(context: Context) {
        if (ContextCompat.checkSelfPermission(
                context, READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val storagePath = "${CacheDirs.externalAppDir.absolutePath}${File.separator}download"
            val oldRootDir = File(storagePath)
            if (oldRootDir.exists() && oldRootDir.isDirectory) {
                val oldRootList = oldRootDir.list()
                val oldMissions = !oldRootList.isNullOrEmpty()
                if (oldMissions) {
                    logger.i(tag, "copyOldCache :: permission granted : copying cache")
                    // Copying runs off the calling thread, so migrateOldCache returns before the
                    // copy finishes.
                    runOnBackground { copyOldCache(oldRootDir) }
                } else {
                    logger.i(tag, "copyOldCache :: permission granted : old cache is empty")
                }
            } else {
                logger.i(tag, "copyOldCache :: permission granted : old cache is empty")
            }
        } else {
            logger.i(tag, "copyOldCache :: no permission")
        }
    }

    private fun copyOldCache(oldRootDir: File) {
        val newRootDir = File(ZendaBexPaths.downloadRoot)
        try {
            if (!newRootDir.exists()) {
                val created = newRootDir.mkdirs()
                logger.i(
                    tag,
                    "copyOldCache :: created target directory: $created, path: ${newRootDir.absolutePath}"
                )
            }

            if (newRootDir.exists() && newRootDir.isDirectory) {

                // Files already present at the target are not overwritten, and per-file errors are
                // logged and skipped so one bad file does not stop the rest.
                oldRootDir.copyRecursively(
                    target = newRootDir,
                    overwrite = false
                ) { file, exp ->
                    logger.v(tag, "copyOldCache :: file = $file, exp = ${exp.message}")
                    OnErrorAction.SKIP
                }
                logger.i(tag, "copyOldCache :: permission granted :: copy done!")
                // The old tree is deleted once the copy returns, regardless of how many files were
                // skipped or already existed at the target.
                oldRootDir.deleteRecursively()
            } else {
                logger.e(
                    tag,
                    "copyOldCache :: failed to create target directory: ${newRootDir.absolutePath}"
                )
            }
        } catch (e: Exception) {
            // An exception before deletion leaves the old directory in place; it is only logged,
            // never rethrown.
            logger.e(tag, "copyOldCache :: exception during copy: ${e.message}")
        }
    }

    /**
     * Mutates the current config in place without touching the context or the cache.
     */
    fun configure(init: Config.() -> Unit) {
        config.init()
    }

}
