/*
 * Remembers when the location was last uploaded (ms since the epoch, 0 = never).
 */
package locationreport

object LocationUploader {
    @JvmField
    var lastUploadTime: Long = 0L
}
