package testsupport

import android.os.Looper
import app.network3.NetworkManager
import org.robolectric.Shadows.shadowOf

/**
 * Off a device Retrofit answers on OkHttp's thread, and a call counts as done only once its callback has run:
 * [idle] is true when neither of NetworkManager's clients has a call queued or running (it then idles the main
 * looper, so what the callbacks posted there runs), and [await] idles the
 * main looper until it is (10 s by the clock), so a page's answers have landed whole before a test goes on or ends.
 */
object AnswersLanded {
    fun idle(): Boolean {
        if (!callsDone()) return false
        // What the callbacks posted to the main looper (EventBus's main poster among them) runs now: a post still
        // queued when a test ends is dropped, and EventBus then delivers no later off-main-thread post to the main thread.
        shadowOf(Looper.getMainLooper()).idle()
        return callsDone()
    }

    private fun callsDone(): Boolean = listOf(NetworkManager.baseClient, NetworkManager.getInstance().fullClient)
        .all { it.dispatcher.runningCallsCount() + it.dispatcher.queuedCallsCount() == 0 }

    fun await() {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (idle()) return
            Thread.sleep(20)
        }
    }
}
