/*
 * Remembers which page the member last came to: a page registers itself each time it resumes, and
 * the last one's name and time stay until the next page registers.
 */
package visit

import android.os.SystemClock
import log.Logger

object PageVisitTracker {
    @Volatile
    var lastPage: String = ""
        private set

    @Volatile
    var lastVisitTime: Long = 0L
        private set

    @JvmStatic
    fun register(page: Any) {
        lastPage = page.javaClass.simpleName
        lastVisitTime = SystemClock.elapsedRealtime()
        Logger.i("PageVisitTracker", "register :: $lastPage")
    }
}
