/*
 * Contract for a sized, expiring overlay rendered to a file.
 */
package zk

import java.io.File

/**
 * 遮罩对象
 */
interface Mask {
    var duration: Long
    fun isExpired(): Boolean
    fun setSize(width: Int, height: Int)
    suspend fun generateFile(): File
    fun expire()
}
