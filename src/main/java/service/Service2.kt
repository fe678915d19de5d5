/*
 * A pluggable service that is started once with the app's context and then handed every tracked
 * event.
 */
package service

import android.content.Context
import event.EventBuilder

interface Service2 {
    /** Starts the service; false means it could not start. */
    fun initialize(context: Context?): Boolean

    fun onEvent(eventBuilder: EventBuilder?)
}
