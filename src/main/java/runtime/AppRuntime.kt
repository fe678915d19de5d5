/*
 * App-wide run state around the privacy agreement. Until the user agrees (the launcher's privacy
 * dialog stores "pre_show_permission_dlg" in the app store) the launcher shows the dialog, and
 * work that needs the agreement waits. Guest mode is the browse-only state a user who disagrees
 * gets. Reading the clipboard for a sent code is allowed unless blocked.
 */
package runtime

import android.os.Handler
import android.os.Looper
import storage.StorageManager
import java.util.concurrent.Executors

object AppRuntime {
    private const val KEY_PRIVACY_AGREED = "pre_show_permission_dlg"
    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    var isGuestMode: Boolean = false
        private set

    @JvmStatic
    var clipboardBlocked: Boolean = false

    @JvmStatic
    fun needShowPrivacy(): Boolean = !StorageManager.secondaryStore.getBoolean(KEY_PRIVACY_AGREED, false)

    @JvmStatic
    fun setGuestMode(guest: Boolean) {
        isGuestMode = guest
    }

    /**
     * Records the agreement, leaves guest mode, lets the API calls use the full client and starts
     * the market service.
     */
    @JvmStatic
    fun onPrivacyAgreed() {
        StorageManager.secondaryStore.putBoolean(KEY_PRIVACY_AGREED, true)
        isGuestMode = false
        app.network.NetworkService.setPrivacyAgreed(true)
        market.MarketConfigHolder.start(com.obrovan.core.common.utils.AppContextHolder.get())
    }

    /** Runs a named start-up task, on the main thread or on the background thread. */
    @JvmStatic
    fun runTask(name: String, onMainThread: Boolean, block: () -> Unit) {
        val task = Runnable {
            try {
                block()
            } catch (e: Exception) {
                android.util.Log.e("AppRuntime", "runTask :: $name failed", e)
            }
        }
        if (onMainThread) mainHandler.post(task) else executor.execute(task)
    }

    @JvmStatic
    fun isClipboardEnabled(): Boolean = !needShowPrivacy()

    @JvmStatic
    fun isClipboardBlocked(): Boolean = clipboardBlocked
}
