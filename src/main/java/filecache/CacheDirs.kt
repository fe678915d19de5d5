/*
 * Maps a cache type to a directory under a temp folder in the app's external files directory, and
 * creates the directories on demand through ensureDir.
 */
package filecache

import android.os.Environment
import java.io.File
import util.PathUtils

/**
 * 缓存目录 管理类
 */
object CacheDirs {

    /**
     * 按类型返回临时目录下的子目录，其他类型返回临时目录本身
     */
    @JvmStatic
    fun getCacheDir(type: String?): File? {
        // Each of the four listed types gets a subdirectory of temp with the same name, and null
        // or any other type gets temp itself.
        return when (type) {
            "video_compressed", "image_compressed" -> {
                // The !! cannot fail, because type has matched a literal.
                ensureDir(getTempDir(), type!!)
            }
            "video", "image" -> {
                ensureDir(getTempDir(), type!!)
            }
            else -> {
                getTempDir()
            }
        }
    }

    /**
     * 外部存储目录
     * 需要WRITE_EXTERNAL_STORAGE权限
     * 需要动态检查 是否授权了存储权限
     */
    @JvmStatic
    val externalAppDir: File
        get() = File(Environment.getExternalStorageDirectory(), CacheHolder.context.packageName)

    /**
     * 应用专属外部存储下的临时目录
     * 不需要任何权限
     */
    private fun getTempDir(): File? {
        return getTempPath()?.let {
            ensureDir(null, it)
        }
    }

    private fun getTempPath(): String? {
        // 应用专属外部存储的 files 目录
        var dirPath = CacheHolder.context.getExternalFilesDir(null)?.absolutePath
        dirPath = PathUtils.join(dirPath, "temp")
        return dirPath
    }

    /**
     * A plain file already at the path is deleted and replaced by a directory. The File is
     * returned even if mkdirs fails, and deleteOnExit marks it for removal when the VM exits.
     */
    private fun ensureDir(parent: File?, sub: String): File {
        val targetFile = File(parent, sub)
        // 结束时尝试删除文件目录
        targetFile.deleteOnExit()
        if (!targetFile.isDirectory) {
            targetFile.delete()
        }
        if (!targetFile.exists()) {
            targetFile.mkdirs()
        }
        return targetFile
    }

}
