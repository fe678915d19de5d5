/*
 * Gives every DefaultLifecycleObserver callback a default body that logs the event. The log is
 * tagged with the implementing class's simple name, because javaClass resolves at runtime.
 * Implementers can override any callback and call super to keep the log line.
 */
package live.syrivel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.daltavia.utils.LogUtils2

interface LoggableLifecycleObserver : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        LogUtils2.info(
            javaClass.simpleName,
            "LifecycleOwner__onCreate :: "
        )
    }

    override fun onDestroy(owner: LifecycleOwner) {
        LogUtils2.info(
            javaClass.simpleName,
            "LifecycleOwner__onDestroy ::"
        )
    }

    override fun onPause(owner: LifecycleOwner) {
        LogUtils2.info(
            javaClass.simpleName,
            "LifecycleOwner__onPause ::"
        )
    }

    override fun onResume(owner: LifecycleOwner) {
        LogUtils2.info(
            javaClass.simpleName,
            "LifecycleOwner__onResume ::"
        )
    }

    override fun onStart(owner: LifecycleOwner) {
        LogUtils2.info(
            javaClass.simpleName,
            "LifecycleOwner__onStart :: "
        )
    }

    override fun onStop(owner: LifecycleOwner) {
        LogUtils2.info(
            javaClass.simpleName,
            "LifecycleOwner__onStop :: "
        )
    }
}
