/*
 * Decides whether the push registration is uploaded again: once per calendar day, counted from
 * the last upload this check allowed.
 */
package hometab

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object PushChecker {
    private var lastUploadDay: String? = null

    @JvmStatic
    fun shouldUpload(): Boolean {
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        if (today == lastUploadDay) return false
        lastUploadDay = today
        return true
    }
}
