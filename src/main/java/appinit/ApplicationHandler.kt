/*
 * Holds the application the core SDK was started with.
 */
package appinit

import android.app.Application
import java.lang.ref.WeakReference

class ApplicationHandler {
    private var ref: WeakReference<Application>? = null

    fun attach(application: Application) {
        ref = WeakReference(application)
    }

    fun getApplication(): Application? = ref?.get()
}
