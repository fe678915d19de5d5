/*
 * Cleans up a pending activity-result wait when the observed activity is destroyed. On ON_DESTROY
 * it cancels the Cancellable held in resultHolder, unregisters itself and cancels the
 * continuation. All three lateinit fields must be set before the observer is registered, or the
 * destroy event throws.
 */
package com.daltavia.ui.pay

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CancellableContinuation
import g.Cancellable
import kotlin.jvm.internal.Ref

class ActivityClosedObserver: LifecycleEventObserver {

    lateinit var activity: ComponentActivity

    lateinit var resultHolder: Ref.ObjectRef<Cancellable<Intent?>?>

    lateinit var continuation: CancellableContinuation<ActivityResult>

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            resultHolder.element.let {
                it?.cancel()
            }
            activity.lifecycle.removeObserver(this)
            // This skips a continuation that has already resumed or been cancelled.
            if (continuation.isActive) {
                continuation.cancel()
            }
        }
    }
}
